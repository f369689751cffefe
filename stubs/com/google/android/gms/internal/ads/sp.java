// Stand-in for the AdMob SDK (not served): the supplier of an ad preloader.
package com.google.android.gms.internal.ads;

/** Supplies a preloader. */
public interface sp {
    default Dp zza_4() {
        return null;
    }
}
