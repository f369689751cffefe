/*
 * Renames a saved group from a dialog's text field. It then updates the preview's groupName and
 * the static GroupDocumentActivity.currentGroup to the new name.
 */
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
     * Rejects names that are empty (or only spaces) or start with a digit. The trimmed name is
     * both stored and taken by the in-memory group names.
     */
    @Override
    public void onClick(View view) {
        String name = this.nameField.getText().toString().trim();
        // Example: " 3 pages " trims to "3 pages", which starts with a digit. A toast is shown and
        // the dialog stays open for another try.
        if (name.equals("") || Character.isDigit(name.charAt(0))) {
            Toast.makeText(this.activity, this.activity.getString(2131952028), Toast.LENGTH_SHORT).show();
        } else {
            // currentName was fixed when the listener was built, and it is passed as the name to
            // be replaced.
            this.activity.database.renameGroup(this.activity, this.currentName, name);
            this.dialog.dismiss();
            this.activity.groupName = name;
            GroupDocumentActivity.currentGroup = name;
        }
    }
}
