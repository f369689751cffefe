package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

/**
 * Full-screen callback of the splash ad (kind 7, target the SplashActivity): when the ad is
 * closed or cannot be shown, the splash goes on to the next screen.
 */
public final class SplashAdScreenCallback extends FullScreenContentCallback {
    public final Object target;
    public final int kind;

    /**
     * target must be the SplashActivity, or the casts in both callbacks throw.
     */
    public SplashAdScreenCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Closing the ad and failing to show it lead to the same step, so the splash never stays
     * waiting on the ad.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        ((SplashActivity) target).navigateToNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(d3.LoadAdError error) {
        ((SplashActivity) target).navigateToNextScreen();
    }
}
