package ads;

import android.app.Dialog;

/**
 * Load callback of an interstitial that AdManager loads on demand behind a progress dialog. kind
 * tells the call that asked: 0 and 1 showInterstitial, 2 and 3 showSecondInterstitial. A loaded
 * ad is shown and its closing runs the waiting action; a failed load closes the dialog and runs
 * the waiting action at once.
 */
public final class InterstitialDialogLoadCallback extends f3.AdLoadCallback {
    public final AdManager manager;
    public final Dialog progressDialog;
    public final int kind;

    public InterstitialDialogLoadCallback(AdManager manager, Dialog progressDialog, int kind) {
        this.manager = manager;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(d3.LoadAdError loadAdError) {
        // The dialog may already be closed, so it is only dismissed while still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        manager.resetState();
    }

    @Override
    public void onAdLoaded(Object ad) {
        m3.InterstitialAd interstitial = (m3.InterstitialAd) ad;
        // The callback is set before show, so both closing the ad and a failed show end the flow.
        interstitial.setFullScreenContentCallback(new DialogAdScreenCallback(manager, progressDialog));
        // The ad is shown on AdManager.activity. The progress dialog stays up until
        // DialogAdScreenCallback dismisses it.
        interstitial.show(AdManager.activity);
    }
}
