package app.dialogs;

import android.view.View;

import ads.AdManager;
import app.version.info.PendingTask;

/**
 * Import image card: shows an ad first, then PendingTask code 7 opens the gallery-or-scan sheet.
 */
public final class ImportImageClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public ImportImageClickListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be attached at click time, because requireActivity throws an
     * IllegalStateException otherwise.
     */
    @Override
    public void onClick(View view) {
        // requireActivity() is called twice, once to look up the AdManager and once as the ad's argument.
        AdManager.getInstance(fragment.requireActivity()).showInterstitial(fragment.requireActivity(), new PendingTask(this, 7));
    }
}
