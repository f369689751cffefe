package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.version.info.PendingTask;

public final class FragmentExportClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentExportClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The export action is handed to PendingTask with code 12 and runs after the interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new PendingTask(this, 12));
    }
}
