// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

import P4.b_2;

/** Proxy that hands service events to an app listener. */
public class f0_2 {
    public final b_2 listener;

    public f0_2(b_2 listener) {
        this.listener = listener;
    }
}
