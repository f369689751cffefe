// Stand-in for the AdMob SDK (not served): a preloader configuration.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** s the context, F the ad unit id, G the poll interval. */
public class Pe {
    public Context s;
    public String F;
    public int G;
}
