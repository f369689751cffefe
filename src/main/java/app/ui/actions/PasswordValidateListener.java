/*
 * Click handler for the set-password dialog's lock button. It checks both fields and, when they
 * match, starts a DocumentLoadTask over the current bitmap using the typed password. The checks
 * run in order (password empty, confirm empty, then mismatch), and each failure shows its own
 * toast and leaves the dialog open.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import app.dialogs.DocumentLoadTask;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

public final class PasswordValidateListener implements View.OnClickListener {
    public final EditText passwordField;
    public final EditText confirmField;
    public final SavedEditDocumentActivity activity;
    public final Dialog dialog;

    public PasswordValidateListener(SavedEditDocumentActivity activity, EditText passwordField, EditText confirmField
            , Dialog dialog) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the exact empty string is rejected; a password made of spaces passes because
        // nothing is trimmed.
        if (!passwordField.getText().toString().equals("")) {
            if (!confirmField.getText().toString().equals("")) {
                // The comparison is exact and case-sensitive, so "Abc" against "abc" gives the
                // password_match toast.
                if (this.passwordField.getText().toString().equals(this.confirmField.getText().toString())) {
                    // The task takes a list of pages, which here holds only the single bitmap from
                    // AppState. The other arguments are the file name from the sample_file string,
                    // the typed password and the code 6.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(AppState.currentBitmap);
                    new DocumentLoadTask(this.activity, arrayList,
                            this.activity.getString(R.string.sample_file), this.passwordField.getText().toString(), 6).execute(new String[0]);
                    // The dialog is dismissed only after the task has started; on every failed
                    // check it stays open for correction.
                    this.dialog.dismiss();
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.password_match), Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.empty_not_allowed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.empty_not_allowed), Toast.LENGTH_SHORT).show();
        }
    }
}
