// Stand-in for the AdMob SDK (not served): a runnable that runs its pending work at most once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** q holds the pending work until it is taken. */
public class Sg implements Runnable {
    public final AtomicReference q;

    public Sg(Runnable pending) {
        this.q = new AtomicReference(pending);
    }

    @Override
    public void run() {
        Runnable pending = (Runnable) q.getAndSet(null);
        if (pending != null) {
            pending.run();
        }
    }
}
