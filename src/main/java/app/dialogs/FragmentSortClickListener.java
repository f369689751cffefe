package app.dialogs;

import ads.AdManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.pdf.core.AppPreferences;

public final class FragmentSortClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FragmentSortClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // The sort action is handed to AppPreferences with code 8 and runs after the interstitial.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new AppPreferences(this, 8));
    }
}
