/*
 * Handles the business-card button of the Tools tab: the activity's AdManager shows an
 * interstitial and is given an ActionDispatcher callback that holds this listener, and through it
 * the fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.core.ActionDispatcher;

public final class ToolsBusinessCardClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsBusinessCardClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionDispatcher code 12 starts a business card scan.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionDispatcher(this, 12));
    }
}
