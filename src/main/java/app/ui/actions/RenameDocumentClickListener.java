package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivity;

public final class RenameDocumentClickListener implements View.OnClickListener {
    public final SavedDocumentPreviewActivity activity;
    public final EditText nameField;
    public final String currentName;
    public final Dialog dialog;

    public RenameDocumentClickListener(SavedDocumentPreviewActivity activity, EditText nameField, String currentName, Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.currentName = currentName;
        this.dialog = dialog;
    }

    /**
     * Rejects names that are empty or start with a digit. The rename is stored trimmed, while the
     * in-memory group names take the untrimmed text.
     */
    @Override
    public void onClick(View view) {
        if (this.nameField.getText().toString().equals("") || Character.isDigit(this.nameField.getText().toString().charAt(0))) {
            Toast.makeText(this.activity, this.activity.getString(2131952028), Toast.LENGTH_SHORT).show();
        } else {
            this.activity.database.renameGroup(this.activity, this.currentName, this.nameField.getText().toString().trim());
            this.dialog.dismiss();
            this.activity.groupName = this.nameField.getText().toString();
            GroupDocumentActivity.currentGroup = this.nameField.getText().toString();
        }
    }
}
