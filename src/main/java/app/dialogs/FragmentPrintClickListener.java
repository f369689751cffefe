package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.core.ActionDispatcher;

public final class FragmentPrintClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentPrintClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The print action is handed to ActionDispatcher with code 10 and runs after the
        // interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionDispatcher(this, 10));
    }
}
