// Stand-in for the AdMob SDK (not served): the ping sender of tracking URLs.
package com.google.android.gms.internal.ads;

/** Sends a tracking URL; the stand-in opens no connection. */
public class kr {
    public void a(String url) {
    }
}
