package app.dialogs;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Opens the password dialog in resetTag mode with an empty password.
 */
public final class ResetTagListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final String currentTag;
    public final Dialog dialog;

    public ResetTagListener(DocumentsFragment documentsFragment, String tag, Dialog dialog) {
        this.fragment = documentsFragment;
        this.currentTag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // PasswordChangeListener shares the protected PDF when the path is this string.
        String position = this.fragment.getString(R.string.external);
        String passward = "";
        this.fragment.showPasswordDialog(this.currentTag, position, passward);
        this.dialog.dismiss();
    }
}
