package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import ads.AdManager;
import app.core.ActionDispatcher;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.WebToPDFActivity;

/**
 * Save button of the Web-to-PDF name dialog: takes the typed file name (adding ".pdf" when
 * missing), closes the dialog and, after the interstitial flow, lets ActionDispatcher's default
 * kind print the page into Download/DocumentScanner under that name.
 */
public final class WebDialogSaveListener implements View.OnClickListener {
    /** Kind with no case of its own in ActionDispatcher.runAction, so it reaches the print branch. */
    private static final int KIND_PRINT_WEB_PAGE = 18;

    public final WebToPDFActivity activity;
    public final EditText nameField;
    public final Dialog dialog;

    public WebDialogSaveListener(WebToPDFActivity activity, EditText nameField, Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Spaces are trimmed before the empty check, so a name made only of spaces is rejected.
        String name = this.nameField.getText().toString().trim();
        if (name.isEmpty()) {
            // An empty name leaves the dialog open with an error on the field, and nothing else
            // changes.
            this.nameField.setError(this.activity.getString(2131951774));
            this.nameField.requestFocus();
            return;
        }
        // The check is case-sensitive, so "Page.PDF" becomes "Page.PDF.pdf".
        if (!name.endsWith(".pdf")) {
            name = name + ".pdf";
        }
        // Both fields get the same name, which now includes the extension.
        this.activity.pdfFileName = name;
        this.activity.fileName = name;
        // The print branch writes Download/DocumentScanner/<name>; PendingTask.onSuccess reports
        // this file.
        this.activity.outputFile = new java.io.File(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "DocumentScanner"), name);
        // The dialog is closed before the interstitial is requested.
        this.dialog.dismiss();
        AdManager.getInstance(this.activity).showInterstitial(this.activity, new ActionDispatcher(this, KIND_PRINT_WEB_PAGE));
    }
}
