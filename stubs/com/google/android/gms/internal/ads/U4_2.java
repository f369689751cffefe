// Stand-in for the AdMob SDK (not served): a video player holder.
package com.google.android.gms.internal.ads;

/** Holds the player u. */
public class U4_2 {
    public Object u;
}
