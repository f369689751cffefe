package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.router.ActionRouter;

/**
 * Tools tab free crop button. The code 12 is read by ActionRouter; ActionDispatcher reads 12 as a
 * business card scan.
 */
public final class ToolsFreeCropClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsFreeCropClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionRouter code 12 starts the scanner in free crop mode.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionRouter(this, 12));
    }
}
