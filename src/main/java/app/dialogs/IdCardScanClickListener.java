/*
 * Click handler that shows an AdManager interstitial for the fragment's activity. It hands
 * showInterstitial an AppPreferences built from this listener and the number 6, and what follows
 * the click is left to those two.
 */
package app.dialogs;

import android.view.View;

import ads.AdManager;
import app.pdf.core.AppPreferences;

public final class IdCardScanClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public IdCardScanClickListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(this.fragment.requireActivity())
                 .showInterstitial(this.fragment.requireActivity(), new AppPreferences(
                         IdCardScanClickListener.this, 6));
    }
}
