/*
 * Checks a password entered twice in a dialog and starts a password-protected PDF export of a
 * document. Both fields must be non-empty and equal; otherwise a toast explains the problem and
 * the dialog stays open. On success, one of two export tasks runs, chosen by purpose, and the
 * dialog is closed.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class ProtectedPdfConfirmListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final EditText passwordField;
    public final EditText confirmField;
    public final String purpose;
    public final String documentTag;
    public final Dialog dialog;
    public final String fileName;

    public ProtectedPdfConfirmListener(
            DocumentsFragment fragment,
            EditText passwordField,
            EditText confirmField,
            String purpose,
            String documentTag,
            Dialog dialog,
            String fileName
    ) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.purpose = purpose;
        this.documentTag = documentTag;
        this.dialog = dialog;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        // An empty password and an empty confirmation give the same short toast; fields are
        // compared as typed, without trimming.
        if (this.passwordField.getText().toString().equals("")) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.passverr), Toast.LENGTH_SHORT).show();
        } else if (this.confirmField.getText().toString().equals("")) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.passverr), Toast.LENGTH_SHORT).show();
        } else if (!this.passwordField.getText().toString().equals(this.confirmField.getText().toString())) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.needtopassswrds), Toast.LENGTH_LONG).show();
        } else {
            // When purpose equals the "external" string, PdfExportTask runs with an empty
            // recipient. Otherwise ExportTask runs with the fileName.
            if (this.purpose.equals(this.fragment.getString(R.string.external))) {
                // Here the password is filled in, where EmailDocumentPdfListener passes an empty
                // password and an address.
                new PdfExportTask(this.fragment, this.documentTag, this.fragment.getString(R.string.pdf), this.passwordField.getText().toString(), "", this.fragment.getString(R.string.saved)).execute();
            } else {
                // ExportTask gets the same document tag, PDF label and password, plus the file
                // name.
                new ExportTask(this.fragment, this.documentTag, this.fragment.getString(R.string.pdf), this.passwordField.getText().toString(), this.fileName, 0).execute();
            }
            this.dialog.dismiss();
        }
    }
}
