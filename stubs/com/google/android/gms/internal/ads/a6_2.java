// Stand-in for the AdMob SDK (not served): the content fetcher.
package com.google.android.gms.internal.ads;

import android.view.View;

import app.content.FetchCounts;

/** Fetches text from views; the stand-in finds none. */
public class a6_2 {
    public int v, w, x, y, z, A, B, E;
    public String C;
    public Wb t = new Wb();

    public FetchCounts a(View view, W5_2 content) {
        return new FetchCounts();
    }
}
