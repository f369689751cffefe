// Stand-in for play-services-base (GMS client internals, not served).
package C3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import z3.g;
import z3.h_2;

/** Base of GMS service clients; this stand-in never binds a service. */
public abstract class GmsClient {
    public final Context context;
    public final Looper looper;

    public GmsClient(Context context, Looper looper, int id, ConnectionCallbacks connectionCallbacks, g connectionFailedListener, h_2 settings) {
        this.context = context;
        this.looper = looper;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract y3.d_2[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean usesClientTelemetry();
}
