// Stand-in for the AdMob SDK (not served): the dynamite module loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

/** Loads a remote module; none is available in the stand-in. */
public class pF {
    public static pF K(Context context) {
        return new pF();
    }

    public IBinder b(String className) {
        return null;
    }
}
