// Stand-in for the AdMob SDK (not served): a merged function object (kind 16).
package com.google.android.gms.internal.ads;

/** Function over a preloader configuration. */
public class H2_2 {
    public final Object target;
    public final int kind;

    public H2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
