/*
 * Renames a stored document through the fragment's database helper when the typed title is
 * acceptable, then closes the dialog and reloads the documents with DocumentAsyncTask. An empty or
 * digit-led title shows the invalid-title toast and leaves the dialog open.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class RenameDocumentConfirmListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final EditText nameField;
    public final String oldName;
    public final Dialog dialog;

    public RenameDocumentConfirmListener(DocumentsFragment fragment, Dialog dialog, EditText nameField, String oldName) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText nameField = this.nameField;
        DocumentsFragment fragment = this.fragment;
        if (!nameField.getText().toString().equals("")) {
            // The checks use the text as typed, while rename receives the trimmed text, so " Notes
            // " is accepted and stored as "Notes".
            if (!Character.isDigit(nameField.getText().toString().charAt(0))) {
                fragment.databaseHelper.rename(fragment.requireActivity(), this.oldName, nameField.getText().toString().trim());
                this.dialog.dismiss();
                new DocumentAsyncTask(fragment, 0).execute(new String[0]);
                return;
            }
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.invalidtitle), 0).show();
    }
}
