package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.database.DocumentDatabase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Save button of the rename-group dialog. It stores the new name and updates the shared name and
 * the title text.
 */
public final class RenameGroupListener implements View.OnClickListener {

    public final GroupDocumentActivity activity;
    public final EditText nameField;
    public final String oldName;
    public final Dialog dialog;

    public RenameGroupListener(Dialog dialog, EditText nameField, String oldName, GroupDocumentActivity activity) {
        this.activity = activity;
        this.nameField = nameField;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText nameField = this.nameField;
        GroupDocumentActivity activity = this.activity;
        // The name is trimmed once: an empty name (or one of spaces only), or one starting with a
        // digit, is rejected and the dialog stays open.
        String name = nameField.getText().toString().trim();
        if (name.equals("") || Character.isDigit(name.charAt(0))) {
            Toast.makeText(activity, activity.getString(R.string.validFileName), Toast.LENGTH_SHORT).show();
            return;
        }

        DocumentDatabase documentDatabase = activity.database;
        // The trimmed name is stored and also becomes the shared name and the title.
        documentDatabase.updateGroupName(activity, this.oldName, name);
        this.dialog.dismiss();
        GroupDocumentActivity.currentGroup = name;
        activity.titleView.setText(name);
    }
}
