/*
 * Click handler that shows an AdManager interstitial for the fragment's activity. It hands
 * showInterstitial an ActionDispatcher built from this listener and the number 7, and what follows
 * the click is left to those two.
 */
package app.dialogs;

import android.view.View;

import ads.AdManager;
import app.core.ActionDispatcher;

public final class MergePdfClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public MergePdfClickListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(this.fragment.requireActivity())
                 .showInterstitial(this.fragment.requireActivity(), new ActionDispatcher(
                         MergePdfClickListener.this, 7));
    }
}
