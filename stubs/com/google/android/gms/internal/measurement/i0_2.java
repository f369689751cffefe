// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

/** Registers an event listener with the measurement service. */
public class i0_2 implements Runnable {
    public final h0_2 client;
    public final f0_2 listener;
    public final int kind;

    public i0_2(h0_2 client, f0_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
