// Stand-in for play-services-base (GMS client internals, not served).
package C3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import z3.OnConnectionFailedListener;
import z3.ClientSettings;

/** Base of GMS service clients; this stand-in never binds a service. */
public abstract class GmsClient {
    public final Context context;
    public final Looper looper;

    /**
     * The id, both listeners and the settings are ignored here; the library's client keeps them
     * for connecting.
     */
    public GmsClient(Context context, Looper looper, int id, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener, ClientSettings settings) {
        this.context = context;
        this.looper = looper;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean usesClientTelemetry();
}
