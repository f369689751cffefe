package app.dialogs;

import android.view.View;

import ads.AdManager;
import app.version.info.PendingTask;

/**
 * A click starts no export by itself: it shows an ad first, and the export waits in PendingTask
 * code 7.
 */
public final class ExportClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public ExportClickListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity() is called twice, once to look up the AdManager and once as the ad's argument.
        AdManager.getInstance(fragment.requireActivity()).showInterstitial(fragment.requireActivity(), new PendingTask(this, 7));
    }
}
