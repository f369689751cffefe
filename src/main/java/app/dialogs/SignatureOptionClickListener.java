package app.dialogs;

import android.content.Intent;
import android.view.View;

/**
 * Signature card on the Documents tab: picks one image from the gallery; the fragment's result
 * handler (request 876) opens it in the editor in eSignature mode.
 */
public final class SignatureOptionClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public SignatureOptionClickListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Single selection is stated explicitly. Request code 876 below must match the fragment's
        // result handler.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setType("image/*");
        this.fragment.startActivityForResult(intent, 876);
    }
}
