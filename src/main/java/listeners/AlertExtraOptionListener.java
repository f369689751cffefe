package listeners;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Share-options row of the document screen that exports the group as a password-protected PDF:
 * closes the options dialog and opens the password dialog for the group.
 */
public final class AlertExtraOptionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String groupName;
    public final GroupDocumentActivity activity;

    public AlertExtraOptionListener(Dialog dialog, String groupName, GroupDocumentActivity activity) {
        this.dialog = dialog;
        this.groupName = groupName;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The group name is also the output name, so PasswordConfirmListener exports this group.
        this.activity.showPasswordDialog(this.groupName, "", this.groupName, false);
    }
}
