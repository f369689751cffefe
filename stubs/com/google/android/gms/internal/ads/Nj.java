// Stand-in for the AdMob SDK (not served): the SDK's native ad.
package com.google.android.gms.internal.ads;

import android.view.View;

/** m is its view, e() its state. */
public class Nj {
    public View m;
    public int state;

    public int e() {
        return state;
    }
}
