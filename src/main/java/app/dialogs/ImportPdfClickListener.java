/*
 * Click handler that shows an AdManager interstitial for the fragment's activity. It hands
 * showInterstitial a PendingTask built from this listener and the number 9, and whatever the click
 * leads to is left to those two.
 */
package app.dialogs;

import android.view.View;

import ads.AdManager;
import app.version.info.PendingTask;

public final class ImportPdfClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public ImportPdfClickListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(this.fragment.requireActivity())
                 .showInterstitial(this.fragment.requireActivity(), new PendingTask(ImportPdfClickListener.this,
                                                                      9));
    }
}
