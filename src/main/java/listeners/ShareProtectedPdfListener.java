package listeners;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Share-options row of the document screen that shares the group as a password-protected PDF:
 * closes the options dialog and opens the password dialog for the group.
 */
public final class ShareProtectedPdfListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String groupName;
    public final GroupDocumentActivity activity;

    public ShareProtectedPdfListener(Dialog dialog, String groupName, GroupDocumentActivity activity) {
        this.dialog = dialog;
        this.groupName = groupName;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The options dialog is closed first, so the password dialog does not open on top of it.
        this.dialog.dismiss();
        // The ZIP label sends PasswordConfirmListener to its share branch, which shares this group
        // ("ALL" or the selected page) as a PDF locked with the password.
        this.activity.showPasswordDialog(this.groupName, this.activity.getString(R.string.option_zip), this.groupName, false);
    }
}
