// Stand-in for the AdMob SDK (not served): an ad preloader.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A preloader; it never loads anything. */
public class Ne extends Dp {
    public Ne(Context context, Dp source, String adUnitId, int pollInterval, Pe config, H2_2 function) {
    }
}
