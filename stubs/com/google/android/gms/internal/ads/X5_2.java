// Stand-in for the AdMob SDK (not served): an activity tracker.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** r is the tracked context. */
public class X5_2 {
    public Context r;
}
