// Stand-in for the AdMob SDK (not served): the SDK's background executor e.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Executor e. */
public final class Ld {
    public static final Executor e = yd.a;

    private Ld() {
    }
}
