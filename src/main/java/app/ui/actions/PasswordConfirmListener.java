package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.dialogs.DocumentLoadTask;
import app.dialogs.ExportTask;
import app.dialogs.PdfExportTask;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * OK button of the set-password dialog. It checks that both fields match, then starts an export or
 * load task with the password.
 */
public final class PasswordConfirmListener implements View.OnClickListener {

    public final GroupDocumentActivity activity;
    public final EditText passwordField;
    public final EditText confirmField;
    public final boolean isNewGroup;
    public final String groupId;
    public final Dialog dialog;
    public final String expectedLabel;
    public final String initialPath;

    public PasswordConfirmListener(GroupDocumentActivity activity, EditText passwordField, EditText confirmField,
                                   boolean isNewGroup, String groupId, Dialog dialog,
                                   String expectedLabel, String initialPath) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.isNewGroup = isNewGroup;
        this.groupId = groupId;
        this.dialog = dialog;
        this.expectedLabel = expectedLabel;
        this.initialPath = initialPath;
    }

    @Override
    public void onClick(View view) {
        GroupDocumentActivity activity = this.activity;
        EditText passwordField = this.passwordField;

        String str = "";
        Toast toast;
        // Either field being empty shows a short "enter password" toast and leaves the dialog
        // open.
        if (passwordField.getText().toString().equals(str) ||
                this.confirmField.getText().toString().equals(str)) {
            toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.enter_password), Toast.LENGTH_SHORT);
        } else if (passwordField.getText().toString().equals(this.confirmField.getText().toString())) {
            // A new group passes the confirm field's text as the password to ExportTask, with
            // groupId given twice and a final argument of 1.
            if (this.isNewGroup) {
                String inputLabel = activity.getString(2131952018);
                String name = this.confirmField.getText().toString();
                String groupId = this.groupId;
                new ExportTask(activity, groupId, inputLabel, name, groupId, 1).execute(new String[0]);
            } else {
                String inputLabel = activity.getString(R.string.option_zip);
                // When the dialog was opened for the zip option, PdfExportTask runs with an empty
                // string and initialPath. Otherwise DocumentLoadTask runs for groupId.
                if (this.expectedLabel.equals(inputLabel)) {
                    String inputLabel2 = activity.getString(2131952018);
                    String name = this.passwordField.getText().toString();
                    String defaultName = activity.getString(R.string.defaultName);
                    String initialPath = this.initialPath;
                    new PdfExportTask(activity, inputLabel2, name, str, initialPath, defaultName).execute(new String[0]);
                } else {
                    String inputLabel2 = activity.getString(2131952018);
                    String name = this.passwordField.getText().toString();
                    String groupId = this.groupId;
                    new DocumentLoadTask(activity, inputLabel2, name, groupId).execute(new String[0]);
                }
            }
            // The dialog closes only after a task has started. The return skips the toast.
            this.dialog.dismiss();
            return;
        } else {
            // Mismatched passwords show a long toast and keep the dialog open.
            toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.password_not_match), Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
