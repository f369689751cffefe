// Stand-in for the AdMob SDK (not served): a group of client-side switches.
package com.google.android.gms.internal.ads;

/** Switches a, b and c; all off. */
public final class b8_2 {
    public static final b8_2 a = new b8_2();
    public static final b8_2 b = new b8_2();
    public static final b8_2 c = new b8_2();

    public Object r() {
        return Boolean.FALSE;
    }
}
