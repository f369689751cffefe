// Stand-in for the AdMob SDK (not served): a mediation adapter holder.
package com.google.android.gms.internal.ads;

/** Holds the adapter q. */
public class bb {
    public Object q;
}
