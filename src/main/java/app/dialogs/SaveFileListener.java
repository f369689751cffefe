/*
 * Confirm handler for a dialog whose header text picks the action. When the header equals the
 * tagPDFFile string, the field holds a file name and an ExportTask turns the current tag into a
 * PDF. Otherwise the field holds a password, which goes to the fragment's password dialog. The
 * dialog closes either way, right after the task starts or the next dialog is requested.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class SaveFileListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final TextView headerText;
    public final String currentTag;
    public final EditText nameField;
    public final Dialog dialog;

    public SaveFileListener(DocumentsFragment documentsFragment, TextView textView, String tag, EditText et, Dialog dialog) {
        this.fragment = documentsFragment;
        this.headerText = textView;
        this.currentTag = tag;
        this.nameField = et;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Compared with the localized resource string, so the header must be set from that same
        // resource for the PDF branch to run.
        if (this.headerText.getText().toString().equals(this.fragment.getString(R.string.tagPDFFile))) {
            String docName = this.nameField.getText().toString();
            new ExportTask(this.fragment, this.currentTag, "PDF", "", docName, 0).execute();
        } else {
            String type = this.fragment.getString(R.string.tagPasswordToAll);
            // Passed untrimmed; an empty field is not rejected here.
            String password = this.nameField.getText().toString();
            this.fragment.showPasswordDialog(this.currentTag, type, password);
        }
        this.dialog.dismiss();
    }
}
