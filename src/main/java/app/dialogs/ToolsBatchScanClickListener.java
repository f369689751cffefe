/*
 * Handles the batch-scan button of the Tools tab by showing an interstitial through the activity's
 * AdManager, passing an AppPreferences callback built from this listener and so from its fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.pdf.core.AppPreferences;

public final class ToolsBatchScanClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsBatchScanClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, AppPreferences code 10 starts a batch scan.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new AppPreferences(this, 10));
    }
}
