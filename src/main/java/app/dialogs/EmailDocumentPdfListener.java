/*
 * Checks an email address typed into a dialog and, if it passes, starts a PdfExportTask that sends
 * the named document as a PDF. Empty input just closes the dialog. A malformed address shows a
 * toast and keeps the dialog open.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class EmailDocumentPdfListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final EditText emailField;
    public final Dialog dialog;
    public final String documentName;
    public final String provider;

    public EmailDocumentPdfListener(DocumentsFragment fragment, Dialog dialog, EditText emailField, String documentName) {
        this.fragment = fragment;
        this.emailField = emailField;
        this.dialog = dialog;
        this.documentName = documentName;
        // The provider is fixed here and passed as the last argument to PdfExportTask.
        provider = "gmail";
    }

    @Override
    public void onClick(View view) {
        EditText emailField = this.emailField;
        if (!emailField.getText().toString().equals("")) {
            if (!emailField.getText().toString().trim().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")) {
                DocumentsFragment fragment = this.fragment;
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.invalidemail), 0).show();
                return;
            }
            // The trimmed text is sent, as it was checked.
            String email = emailField.getText().toString().trim();
            DocumentsFragment documentsFragment = this.fragment;
            new PdfExportTask(documentsFragment, this.documentName, "PDF", "", email, this.provider).execute(new String[0]);
        }
        this.dialog.dismiss();
    }
}
