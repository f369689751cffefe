/*
 * Handles the watermark button of the Tools tab by showing an interstitial through the activity's
 * AdManager, passing an ActionRouter callback that holds this listener and its fragment.
 */
package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.router.ActionRouter;

public final class ToolsWatermarkClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsWatermarkClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionRouter code 10 opens an image picker (request 9066).
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionRouter(this, 10));
    }
}
