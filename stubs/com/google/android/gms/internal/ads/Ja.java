// Stand-in for the AdMob SDK (not served): a wrapper handed to the measurement manager.
package com.google.android.gms.internal.ads;

/** Wraps a measurement client. */
public class Ja {
    public final Object client;

    public Ja(Object client) {
        this.client = client;
    }
}
