package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.pdf.core.AppPreferences;

public final class FragmentShareClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentShareClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The share action is handed to AppPreferences with code 9 and runs after the
        // interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new AppPreferences(this, 9));
    }
}
