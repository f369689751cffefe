// Stand-in for the AdMob SDK (not served): a holder of a value a.
package com.google.android.gms.internal.ads;

/** a is the held value. */
public class yE {
    public Object a;
}
