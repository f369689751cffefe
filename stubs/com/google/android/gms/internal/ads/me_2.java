// Stand-in for the AdMob SDK (not served): a video view holder.
package com.google.android.gms.internal.ads;

/** v is its player. */
public class me_2 {
    public Td v;
}
