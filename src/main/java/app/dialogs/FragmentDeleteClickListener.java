package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.version.info.PendingTask;

public final class FragmentDeleteClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentDeleteClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The delete action is handed to PendingTask with code 11 and runs after the interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new PendingTask(this, 11));
    }
}
