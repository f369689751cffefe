package ads;

import android.app.Dialog;

import com.google.android.gms.internal.ads.RewardedInterstitialAd;

/**
 * Load callback of the rewarded interstitial that AdManager.showRewardedInterstitial requests
 * behind a progress dialog. A loaded ad is shown and AdManager.dialogCallback ends the flow; a
 * failed load closes the dialog and runs the waiting action at once.
 */
public final class RewardedLoadCallback extends f3.AdLoadCallback {
    public final AdManager manager;
    public final Dialog progressDialog;

    public RewardedLoadCallback(AdManager manager, Dialog progressDialog) {
        this.manager = manager;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdFailedToLoad(d3.LoadAdError loadAdError) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared on a failed load, leaving no ad behind, which is the same end state as after a
        // shown ad.
        manager.rewardedInterstitial = null;
        manager.resetState();
    }

    @Override
    public void onAdLoaded(Object ad) {
        RewardedInterstitialAd rewarded = (RewardedInterstitialAd) ad;
        manager.rewardedInterstitial = rewarded;
        // The shared dialogCallback is attached before show so that it receives this ad's close.
        rewarded.setFullScreenContentCallback(AdManager.dialogCallback);
        rewarded.show(AdManager.activity);
    }
}
