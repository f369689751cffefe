package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Checks that both password entries are set and equal, then starts a protected PDF export.
 */
public final class PasswordChangeListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final EditText passwordField;
    public final EditText confirmField;
    public final String currentPassword;
    public final String accountEmail;
    public final Dialog dialog;
    public final String token;

    public PasswordChangeListener(
            DocumentsFragment fragment,
            EditText passwordField,
            EditText confirmField,
            String currentPassword,
            String accountEmail,
            Dialog dialog,
            String token
    ) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.currentPassword = currentPassword;
        this.accountEmail = accountEmail;
        this.dialog = dialog;
        this.token = token;
    }

    /**
     * Empty fields give the same message, and a mismatch gives a longer toast. In those cases the
     * dialog stays open.
     */
    @Override
    public void onClick(View view) {
        if (this.passwordField.getText().toString().equals("")) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.passverr), Toast.LENGTH_SHORT).show();
        } else if (this.confirmField.getText().toString().equals("")) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.passverr), Toast.LENGTH_SHORT).show();
        } else if (!this.passwordField.getText().toString().equals(this.confirmField.getText().toString())) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.needtopassswrds), Toast.LENGTH_LONG).show();
        } else {
            // When currentPassword equals the "external" string, PdfExportTask runs with an empty
            // recipient. Otherwise ExportTask runs with the token.
            if (this.currentPassword.equals(this.fragment.getString(R.string.external))) {
                new PdfExportTask(this.fragment, this.accountEmail, this.fragment.getString(R.string.pdf), this.passwordField.getText().toString(), "", this.fragment.getString(R.string.saved)).execute();
            } else {
                new ExportTask(this.fragment, this.accountEmail, this.fragment.getString(R.string.pdf), this.passwordField.getText().toString(), this.token, 0).execute();
            }
            // This is reached only after an export task has started.
            this.dialog.dismiss();
        }
    }
}
