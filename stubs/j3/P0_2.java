// Stand-in for the AdMob SDK (not served): turns a request into the form the loader takes.
package j3;

import android.content.Context;

/** Request converter. */
public final class P0_2 {
    private P0_2() {
    }

    public static Object a(Context context, t0_2 request) {
        return request;
    }
}
