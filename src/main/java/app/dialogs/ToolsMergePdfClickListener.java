package app.dialogs;

import ads.AdManager;
import android.view.View;
import app.pdf.core.AppPreferences;

/**
 * Tools tab merge PDF button. The picker opens only from the AppPreferences callback given to
 * showInterstitial.
 */
public final class ToolsMergePdfClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsMergePdfClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After the interstitial, AppPreferences code 9 opens a picker for several PDFs (request 765).
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new AppPreferences(this, 9));
    }
}
