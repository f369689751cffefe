package app.dialogs;

import ads.AdManager;
import android.content.Intent;
import android.view.View;

/**
 * Tools "Crop image to text" button: after the interstitial, a gallery picker for one image, which
 * the fragment hands to the crop screen and then to text recognition (request 268).
 */
public final class ToolsCropToTextClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsCropToTextClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Without EXTRA_ALLOW_MULTIPLE the picker returns a single image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Request 268 must match the fragment's result branch for cropping.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), () -> fragment.startActivityForResult(intent, 268));
    }
}
