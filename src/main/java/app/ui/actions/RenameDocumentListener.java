package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.database.DocumentDatabase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Save button of the rename-document dialog. It stores the new name and updates both the screen's
 * and the shared current group name.
 */
public final class RenameDocumentListener implements View.OnClickListener {

    public final SavedEditDocumentActivity activity;
    public final EditText nameField;
    public final String oldName;
    public final Dialog dialog;

    public RenameDocumentListener(SavedEditDocumentActivity activity, EditText nameField, String oldName, Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText nameField = this.nameField;
        SavedEditDocumentActivity activity = this.activity;
        // An empty name, or one starting with a digit, is rejected with a toast and the dialog
        // stays open.
        if (nameField.getText().toString().equals("") ||
                Character.isDigit(nameField.getText().toString().charAt(0))) {
            Toast.makeText(activity, activity.getString(R.string.validFileName), 0).show();
            return;
        }

        DocumentDatabase documentDatabase = activity.database;
        // The database receives the trimmed name, but the in-memory names below use the untrimmed
        // text. Surrounding spaces make them differ.
        documentDatabase.updateGroupName(activity, this.oldName, nameField.getText().toString().trim());
        this.dialog.dismiss();
        activity.groupName = nameField.getText().toString();
        GroupDocumentActivity.currentGroup = nameField.getText().toString();
    }
}
