package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.core.ActionDispatcher;

public final class FragmentBackupClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentBackupClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The backup action is handed to ActionDispatcher with code 12 and runs after the
        // interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionDispatcher(this, 12));
    }
}
