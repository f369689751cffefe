package ads;

import android.app.Dialog;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ends the flow of a full-screen ad that AdManager showed for a waiting action: when the ad is
 * closed or cannot be shown, the progress dialog (if any) goes and the waiting action runs.
 */
public final class DialogAdScreenCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final Dialog progressDialog;

    public DialogAdScreenCallback(AdManager manager, Dialog progressDialog) {
        this.manager = manager;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(d3.LoadAdError error) {
        finish();
    }

    private void finish() {
        // A progress dialog may be absent. isShowing skips one that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The rewarded slot is emptied on both outcomes, so a finished ad is not kept for reuse.
        manager.rewardedInterstitial = null;
        manager.resetState();
    }
}
