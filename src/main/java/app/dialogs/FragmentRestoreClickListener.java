package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.router.ActionRouter;

public final class FragmentRestoreClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentRestoreClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The restore action is handed to ActionRouter with code 12 and runs after the
        // interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ActionRouter(this, 12));
    }
}
