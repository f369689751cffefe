/*
 * Receives the result of the splash screen's rewarded interstitial load. A failure advances the
 * rewarded unit index and notifies the splash activity, while a success hands the ad on after a
 * two-second delay.
 */
package ads;

import android.os.Handler;

import com.google.android.gms.internal.ads.HandOffRunnable;
import com.google.android.gms.internal.ads.RewardedInterstitialAd;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

public final class SplashAdCallback extends f3.AdLoadCallback {

    public final SplashActivity splashActivity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(d3.LoadAdError loadAdError) {
        // Resets an index that already equals the list size, and otherwise adds one. From size 3
        // and index 2 it reaches 3, and AdManager wraps that to 0 before its next read.
        if (SplashActivity.rewardedAdIds.size() == SplashActivity.rewardedAdIndex) {
            SplashActivity.rewardedAdIndex = 0;
        } else {
            SplashActivity.rewardedAdIndex = SplashActivity.rewardedAdIndex + 1;
        }
        splashActivity.onRewardedAdFailed();
    }

    @Override
    public final void onAdLoaded(Object rewardedInterstitial) {
        RewardedInterstitialAd ad = (RewardedInterstitialAd) rewardedInterstitial;
        // The no-argument Handler posts to the looper of the thread running this callback, and the
        // ad is passed on after 2000 ms.
        new Handler().postDelayed(new HandOffRunnable(2, this, ad, false), 2000);
    }
}
