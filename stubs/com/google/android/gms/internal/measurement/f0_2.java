// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

import P4.OnEventListener;

/** Proxy that hands service events to an app listener. */
public class f0_2 {
    public final OnEventListener listener;

    public f0_2(OnEventListener listener) {
        this.listener = listener;
    }
}
