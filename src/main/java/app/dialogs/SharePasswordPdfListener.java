package app.dialogs;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Opens the password dialog for sharing the tag's pages as a password-protected PDF.
 */
public final class SharePasswordPdfListener implements View.OnClickListener {

    /**
     * Title passed on from the share options dialog.
     */
    public final DocumentsFragment fragment;
    public final String currentTag;
    public final Dialog dialog;

    public SharePasswordPdfListener(DocumentsFragment documentsFragment, String tag, Dialog dialog) {
        this.fragment = documentsFragment;
        this.currentTag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // ProtectedPdfConfirmListener shares the protected PDF when the purpose is this string.
        this.fragment.showPasswordDialog(this.currentTag, this.fragment.getString(R.string.external), "");
        // Dismissed after showPasswordDialog is called, so the password dialog opens while this
        // one is still on screen.
        this.dialog.dismiss();
    }
}
