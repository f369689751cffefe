// Stand-in for the AdMob SDK (not served): the bundled video player.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

/** A video player: B the web view it reports to, C its error listener, x its settings. */
public class se implements N3_2 {
    public static int M;

    public WeakReference B = new WeakReference(null);
    public Zd C;
    public Settings x = new Settings();

    /** Player settings; k chooses how load errors are reported. */
    public static class Settings {
        public boolean k;
    }
}
