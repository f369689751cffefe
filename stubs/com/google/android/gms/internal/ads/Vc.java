// Stand-in for the AdMob SDK (not served): a context wrapper (merged class kind 28).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Wraps a context. */
public class Vc {
    public final Context context;

    public Vc(Context context) {
        this.context = context;
    }
}
