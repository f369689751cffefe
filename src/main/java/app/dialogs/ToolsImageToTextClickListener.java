/*
 * Handles the image-to-text button of the Tools tab: an interstitial is shown through the
 * activity's AdManager, with an ActionRouter callback that holds this listener and its fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.router.ActionRouter;

public final class ToolsImageToTextClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsImageToTextClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionRouter code 8 starts the scanner in image-to-text mode.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionRouter(this, 8));
    }
}
