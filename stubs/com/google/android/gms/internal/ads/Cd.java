// Stand-in for the AdMob SDK (not served): the SDK's static holder b.
package com.google.android.gms.internal.ads;

/** Holds b. */
public final class Cd {
    public static final O3.e_2 b = new O3.e_2();

    private Cd() {
    }
}
