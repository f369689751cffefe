/*
 * Handles the sign-image button of the Tools tab: an interstitial is shown through the activity's
 * AdManager, with a PendingTask callback that holds this listener and its fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.version.info.PendingTask;

public final class ToolsSignImageClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsSignImageClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, PendingTask code 12 shows the gallery-or-scan sheet.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new PendingTask(this, 12));
    }
}
