// Stand-in for the AdMob SDK (not served): the version of the remote measurement module.
package com.google.android.gms.internal.ads;

/** q is the stub version. */
public final class of {
    public static final int q = 0;

    private of() {
    }
}
