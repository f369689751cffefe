/*
 * Supplies the settings a GmsClient subclass needs to bind to the app set service: the start
 * action, the interface descriptor, a minimum APK version, the feature list and client telemetry.
 * When a binder arrives, createServiceInterface wraps it in an AppSetServiceProxy unless the
 * binder already holds a local one under the same descriptor that getServiceDescriptor returns.
 */
package app.appset;

import C3.GmsClient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import z3.ClientSettings;

public final class AppSetClient extends GmsClient {

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // Stays null for a null binder, so callers get null rather than a proxy.
        AppSetServiceProxy proxy = null;
        if (iBinder != null) {
            // Prefer a local implementation of the service interface if one is registered on the binder
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            // A local interface of any other type is ignored and the binder is wrapped afresh.
            if (queryLocalInterface instanceof AppSetServiceProxy) {
                proxy = (AppSetServiceProxy) queryLocalInterface;
            } else {
                proxy = new AppSetServiceProxy(iBinder);
            }
        }
        return proxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return u3.AppSetFeatures.ALL;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor string queried in createServiceInterface, or the local lookup
        // there cannot find the registered interface.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    /**
     * All arguments pass unchanged to the superclass constructor.
     */
    public AppSetClient(Context context, Looper looper, int i, C3.ConnectionCallbacks connectionCallbacks, z3.OnConnectionFailedListener onConnectionFailedListener, ClientSettings toolAdapter) {
        super(context, looper, i, connectionCallbacks, onConnectionFailedListener, toolAdapter);
    }
}
