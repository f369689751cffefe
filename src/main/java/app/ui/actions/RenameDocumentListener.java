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
        // The name is trimmed once: an empty name (or one of spaces only), or one starting with a
        // digit, is rejected with a toast and the dialog stays open.
        String name = nameField.getText().toString().trim();
        if (name.equals("") || Character.isDigit(name.charAt(0))) {
            Toast.makeText(activity, activity.getString(R.string.validFileName), Toast.LENGTH_SHORT).show();
            return;
        }

        DocumentDatabase documentDatabase = activity.database;
        // The database and the in-memory names below all take the trimmed name.
        documentDatabase.updateGroupName(activity, this.oldName, name);
        this.dialog.dismiss();
        activity.groupName = name;
        GroupDocumentActivity.currentGroup = name;
    }
}
