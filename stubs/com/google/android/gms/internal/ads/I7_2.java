// Stand-in for the AdMob SDK (not served): the SDK's flag definitions.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The flags the app's code reads; all off, so loads and initialization run on the calling thread. */
public final class I7_2 {
    /** Load ads on a background executor. */
    public static final F7_2 I7 = new F7_2(Boolean.FALSE);
    /** Initialize on a background thread. */
    public static final F7_2 H7 = new F7_2(Boolean.FALSE);
    public static final F7_2 t1 = new F7_2(Boolean.FALSE);
    public static final F7_2 c0 = new F7_2(Boolean.FALSE);
    public static final F7_2 j0 = new F7_2(Boolean.FALSE);
    /** Name of a view id resource. */
    public static final F7_2 Q = new F7_2("");

    private I7_2() {
    }

    /** Makes the flags ready for the context; nothing to do without a server. */
    public static void b(Context context) {
    }
}
