// Stand-in for the AdMob SDK (not served): the content fetched from a view.
package com.google.android.gms.internal.ads;

/** Content of a view; k counts its words, b finishes it. */
public class W5_2 {
    public int k;

    public W5_2(int a, int b, int c, int d, int e, int f, int g, int h) {
    }

    public void b() {
    }
}
