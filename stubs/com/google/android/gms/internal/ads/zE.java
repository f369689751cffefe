// Stand-in for the AdMob SDK (not served): helpers.
package com.google.android.gms.internal.ads;

/** c records a value for a target. */
public final class zE {
    private zE() {
    }

    public static void c(Object target, int value) {
    }
}
