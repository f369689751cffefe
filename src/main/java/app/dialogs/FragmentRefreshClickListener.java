package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.core.ActionDispatcher;

public final class FragmentRefreshClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentRefreshClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The interstitial gets a callback, so the refresh action runs through ActionDispatcher
        // with code 8 rather than directly from this click.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionDispatcher(this, 8));
    }
}
