/*
 * Handles the password-PDF button of the Tools tab by showing an interstitial through the
 * activity's AdManager, handing it an ActionDispatcher callback that holds this listener and its
 * fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.core.ActionDispatcher;

public final class ToolsPasswordPdfClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsPasswordPdfClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionDispatcher code 10 opens a PDF picker (request 4466).
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionDispatcher(this, 10));
    }
}
