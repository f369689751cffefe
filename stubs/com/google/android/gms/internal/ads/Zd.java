// Stand-in for the AdMob SDK (not served): the video player's error listener.
package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Told of load errors. */
public class Zd {
    public void b(IOException error) {
    }

    public void f(String event, IOException error) {
    }
}
