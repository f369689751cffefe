package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.version.info.PendingTask;

public final class FragmentImportClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentImportClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The import action is handed to PendingTask with code 14 and runs after the interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new PendingTask(this, 14));
    }
}
