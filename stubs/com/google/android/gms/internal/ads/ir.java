// Stand-in for the AdMob SDK (not served): the configuration of a native ad.
package com.google.android.gms.internal.ads;

/** f is the ad unit id. */
public class ir {
    public String f;
}
