package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.router.ActionRouter;

public final class FragmentSyncClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentSyncClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The sync action is deferred to ActionRouter with code 8 and runs from the interstitial
        // callback.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionRouter(this, 8));
    }
}
