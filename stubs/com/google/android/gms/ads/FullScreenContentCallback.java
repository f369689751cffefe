// Stand-in for the AdMob SDK (not served): FullScreenContentCallback of interstitial, rewarded and app-open ads.
package com.google.android.gms.ads;

/** Told when a full-screen ad is dismissed or could not be shown. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(d3.LoadAdError error) {
    }
}
