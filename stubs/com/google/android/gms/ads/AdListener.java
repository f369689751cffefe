// Stand-in for the AdMob SDK (not served): AdListener of banner views and native ad loaders.
package com.google.android.gms.ads;

/** Receives the outcome of a banner or native load; in the stand-in that is always a failure. */
public abstract class AdListener {
    public void onAdFailedToLoad(d3.LoadAdError error) {
    }
}
