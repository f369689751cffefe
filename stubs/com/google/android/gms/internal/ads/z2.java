// Stand-in for the AdMob SDK (not served): a merged runnable (kind 23 notifies a load listener).
package com.google.android.gms.internal.ads;

/** Runnable for a holder; nothing is waiting on it in the stand-in. */
public class z2 implements Runnable {
    public final Object holder;
    public final int kind;

    public z2(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
