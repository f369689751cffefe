package app.dialogs;

import ads.AdManager;
import android.content.Intent;
import android.view.View;

/**
 * Tools "Images to document" button: after the interstitial, a gallery picker for several images,
 * which the fragment turns into one new document (request 100 reads them from the ClipData).
 */
public final class ToolsImagesToPdfClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsImagesToPdfClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Several picks arrive in ClipData. A single pick may come back only as the result
        // intent's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Request 100 must match the fragment's result branch that builds the document.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), () -> fragment.startActivityForResult(intent, 100));
    }
}
