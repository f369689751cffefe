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
public abstract class i_2 {
    public final Context context;
    public final Looper looper;

    public i_2(Context context, Looper looper, int id, f_2 connectionCallbacks, OnConnectionFailedListener connectionFailedListener, ClientSettings settings) {
        this.context = context;
        this.looper = looper;
    }

    public abstract int e();

    public abstract IInterface o(IBinder binder);

    public abstract Feature[] q();

    public abstract String u();

    public abstract String v();

    public abstract boolean w();
}
