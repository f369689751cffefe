package app.dialogs;

import android.view.View;

import app.core.ActionDispatcher;
import ads.AdManager;

/**
 * All tools card: shows an interstitial ad, then opens the Tools tab.
 */
public final class AllToolsClickListener implements View.OnClickListener {
    public final DocumentsFragment host;

    public AllToolsClickListener(DocumentsFragment host) {
        this.host = host;
    }

    /**
     * The host must be attached at click time, since requireActivity throws otherwise.
     */
    @Override
    public void onClick(View view) {
        // ActionDispatcher code 5 opens the Tools tab after the ad.
        AdManager.getInstance(host.requireActivity()).showInterstitial(host.requireActivity(), new ActionDispatcher(this, 5));
    }
}
