// Stand-in for the AdMob SDK (not served): the assets of a native ad.
package com.google.android.gms.internal.ads;

/** Texts and rating of a native ad: v store, k advertiser, x headline, l body, m call to action, a stars. */
public class n9 {
    public String store;
    public String advertiser;
    public String headline;
    public String body;
    public String callToAction;
    public double starRating = -1.0;

    public String v() {
        return store;
    }

    public String k() {
        return advertiser;
    }

    public String x() {
        return headline;
    }

    public String l() {
        return body;
    }

    public String m() {
        return callToAction;
    }

    public double a() {
        return starRating;
    }
}
