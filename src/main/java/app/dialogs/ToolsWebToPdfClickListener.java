package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.version.info.PendingTask;

/**
 * Tools tab web to PDF button. PendingTask code 11 runs after the interstitial, not on the click.
 */
public final class ToolsWebToPdfClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsWebToPdfClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, PendingTask code 11 opens the web page to PDF screen.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new PendingTask(this, 11));
    }
}
