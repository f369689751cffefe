// Stand-in for the AdMob SDK (not served): the SDK's native ad implementation.
package com.google.android.gms.internal.ads;

/** A native ad: a holds its assets, c its icon image. */
public class Eb extends q3.NativeAd {
    public final n9 a = new n9();
    public Object c;
}
