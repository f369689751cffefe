/*
 * Handles the settings button of the Tools tab by showing an interstitial through the activity's
 * AdManager, with a PendingTask callback that holds this listener and its fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.version.info.PendingTask;

public final class ToolsSettingsClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsSettingsClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, PendingTask code 14 opens the settings screen.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new PendingTask(this, 14));
    }
}
