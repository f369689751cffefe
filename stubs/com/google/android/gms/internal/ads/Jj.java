// Stand-in for the AdMob SDK (not served): a receiver of internal events.
package com.google.android.gms.internal.ads;

/** k takes an event. */
public class Jj {
    public void k(fk event) {
    }
}
