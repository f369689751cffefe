// Stand-in for the AdMob SDK (not served): a video command handler.
package com.google.android.gms.internal.ads;

/** q is the web view commands go to. */
public class ff {
    public We q = new We();
}
