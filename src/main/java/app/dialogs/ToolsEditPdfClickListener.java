/*
 * Handles the edit-PDF button of the Tools tab by showing an interstitial through the activity's
 * AdManager, with an AppPreferences callback that holds this listener and so the fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.pdf.core.AppPreferences;

public final class ToolsEditPdfClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsEditPdfClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, AppPreferences code 8 opens a PDF picker (request 456).
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new AppPreferences(this, 8));
    }
}
