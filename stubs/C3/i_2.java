// Stand-in for play-services-base (GMS client internals, not served).
package C3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import z3.g;
import z3.h_2;

/** Base of GMS service clients; this stand-in never binds a service. */
public abstract class i_2 {
    public final Context context;
    public final Looper looper;

    public i_2(Context context, Looper looper, int id, f_2 connectionCallbacks, g connectionFailedListener, h_2 settings) {
        this.context = context;
        this.looper = looper;
    }

    public abstract int e();

    public abstract IInterface o(IBinder binder);

    public abstract y3.d_2[] q();

    public abstract String u();

    public abstract String v();

    public abstract boolean w();
}
