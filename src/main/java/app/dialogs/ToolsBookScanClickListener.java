/*
 * Book scan button on the Tools tab: the click only asks the ad manager for an interstitial, and
 * the scan itself starts from the dispatcher once the ad is over.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.core.ActionDispatcher;

public final class ToolsBookScanClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsBookScanClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionDispatcher code 8 starts a book scan.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionDispatcher(this, 8));
    }
}
