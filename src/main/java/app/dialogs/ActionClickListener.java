package app.dialogs;

import android.view.View;

import app.core.ActionDispatcher;
import ads.AdManager;

/**
 * Shows an interstitial ad before running the documents fragment's action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final DocumentsFragment host;

    public ActionClickListener(DocumentsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        DocumentsFragment f = host;

        // Action code 5 is passed to ActionDispatcher to run after the ad.
        AdManager.getInstance(f.requireActivity()).showInterstitial(f.requireActivity(), new ActionDispatcher(this, 5));
    }
}
