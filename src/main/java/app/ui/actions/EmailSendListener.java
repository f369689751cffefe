/*
 * Send button for the group screen's email dialog, with three outcomes. An empty field just closes
 * the dialog. A non-empty field that fails the address check shows a toast and leaves the dialog
 * open. Otherwise a PdfExportTask starts with the address, the subject and a fixed provider
 * string, and the dialog closes.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.dialogs.PdfExportTask;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class EmailSendListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    public final Dialog dialog;
    public final EditText emailField;
    public final String subject;
    public final String provider;

    public EmailSendListener(Dialog dialog, EditText editText, String sub, GroupDocumentActivity activity) {
        this.activity = activity;
        this.emailField = editText;
        this.dialog = dialog;
        this.subject = sub;
        this.provider = "gmail";
    }

    @Override
    public void onClick(View v) {
        // The empty test uses the untrimmed text, so a field holding only spaces is not empty and
        // goes on to fail the pattern.
        if (!this.emailField.getText().toString().equals("")) {
            // The pattern needs local-part characters from letters, digits, dot, underscore or
            // hyphen, then an @, then one or more labels each followed by a dot, then a
            // letters-only ending.
            if(!this.emailField.getText().toString().trim().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")){
                // string resource with the invalid address message
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(2131951844), Toast.LENGTH_SHORT).show();
                // Returning here skips the dismiss below, so the user can correct the field.
                return;
            }
            // The task gets the trimmed text, as it was checked.
            new PdfExportTask(this.activity, "PDF", "", this.emailField.getText().toString().trim(), this.subject, this.provider).execute(new String[0]);
        }
        this.dialog.dismiss();
    }
}
