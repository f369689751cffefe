/*
 * Handles the PDF-pages button of the Tools tab: the activity's AdManager shows an interstitial,
 * given an ActionRouter callback that holds this listener and so the fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.router.ActionRouter;

public final class ToolsPdfPagesClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsPdfPagesClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionRouter code 9 opens a PDF picker (request 456).
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionRouter(this, 9));
    }
}
