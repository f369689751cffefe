/*
 * Opens the text-to-PDF options dialog. It passes a PendingTask built from this listener with code
 * 19 as the dialog's listener. Each click creates a new OptionsDialog.
 */
package app.ui.actions;

import android.view.View;

import app.version.info.PendingTask;
import app.widgets.OptionsDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfDialogListener implements View.OnClickListener {

    public final TextToPDFActivity activity;

    public TextToPdfDialogListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PendingTask dismissListener = new PendingTask(this, 19);
        OptionsDialog optionsDialog = new OptionsDialog(this.activity, dismissListener);
        optionsDialog.dialog.show();
    }
}
