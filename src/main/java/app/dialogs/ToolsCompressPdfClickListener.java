package app.dialogs;

import ads.AdManager;
import android.content.Intent;
import android.view.View;

/**
 * Tools "Compress PDF" button: after the interstitial, a PDF picker whose file the fragment writes
 * again fully compressed (request 9988).
 */
public final class ToolsCompressPdfClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsCompressPdfClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Built on the click and captured by the lambda. CATEGORY_OPENABLE limits the picker to
        // documents that can be opened as streams.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf");
        // Request 9988 must match the fragment's onActivityResult branch.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), () -> fragment.startActivityForResult(intent, 9988));
    }
}
