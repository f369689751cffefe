package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.core.ActionDispatcher;

/**
 * Tools tab text to PDF button. The screen opens from the ActionDispatcher callback rather than
 * from the click.
 */
public final class ToolsTextToPdfClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsTextToPdfClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, ActionDispatcher code 9 opens the text to PDF screen.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionDispatcher(this, 9));
    }
}
