// Stand-in for the AdMob SDK (not served): the format of a media track.
package com.google.android.gms.internal.ads;

/** Audio format: u the mime type, v the sample mime type, s the codec. */
public class D3_2 {
    public String u;
    public String v;
    public String s;
}
