// Stand-in for the AdMob SDK (not served): RewardedInterstitialAd (the splash and dialog rewarded ad).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

/** A full-screen ad. No ad ever fills: a load reports "no fill" to its callback. */
public class RewardedInterstitialAd {
    public FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, d3.AdRequest request, f3.AdLoadCallback callback) {
        NoFill.report(callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows the ad; the stand-in has nothing to show and reports that to its callback. */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(d3.LoadAdError.noFill());
        }
    }
}
