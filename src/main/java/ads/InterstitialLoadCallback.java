package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

/**
 * Load callback of a preloaded interstitial. kind 0 fills AdManager.interstitialAd, kind 1
 * AdManager.secondInterstitialAd (owner is the AdManager); kind 2 is the splash interstitial
 * (owner is the SplashActivity), shown as soon as it loads. A failed splash load moves on to the
 * next screen; a failed preload leaves its slot empty, so showInterstitial runs the waiting
 * action without an ad.
 */
public final class InterstitialLoadCallback extends f3.AdLoadCallback {
    public final Object owner;
    public final Activity activity;
    public final int kind;

    public InterstitialLoadCallback(Object owner, Activity activity, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(d3.LoadAdError loadAdError) {
        // Kinds 0 and 1 only empty their slot. Every other kind is treated as the splash, so owner
        // must then be the SplashActivity.
        switch (kind) {
            case 0:
                AdManager.interstitialAd = null;
                break;
            case 1:
                AdManager.secondInterstitialAd = null;
                break;
            default:
                ((SplashActivity) owner).navigateToNextScreen();
                break;
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        m3.InterstitialAd interstitial = (m3.InterstitialAd) ad;
        switch (kind) {
            case 0:
            case 1:
                // The callback is attached before the ad is stored, so whenever the ad is shown
                // later, closing it empties the slot and loads a replacement.
                interstitial.setFullScreenContentCallback(new PreloadedAdCallback());
                if (kind == 0) {
                    AdManager.interstitialAd = interstitial;
                } else {
                    AdManager.secondInterstitialAd = interstitial;
                }
                break;
            default:
                // The splash ad is never stored. It is shown at once on activity, and closing it
                // moves the splash on.
                interstitial.setFullScreenContentCallback(new SplashAdScreenCallback(owner, 7));
                interstitial.show(activity);
                break;
        }
    }

    /** After a preloaded ad was shown, empties its slot, runs the waiting action and loads the next. */
    private final class PreloadedAdCallback extends FullScreenContentCallback {
        @Override
        public void onAdDismissedFullScreenContent() {
            finish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(d3.LoadAdError error) {
            finish();
        }

        private void finish() {
            // For kinds 0 and 1 owner must be the AdManager, or this cast throws.
            AdManager manager = (AdManager) owner;
            if (kind == 0) {
                AdManager.interstitialAd = null;
                // The slot is emptied before the reload, so the spent ad is not shown again while
                // the next one loads.
                manager.resetState();
                manager.loadInterstitial(activity);
            } else {
                AdManager.secondInterstitialAd = null;
                manager.resetState();
                manager.loadSecondInterstitial(activity);
            }
        }
    }
}
