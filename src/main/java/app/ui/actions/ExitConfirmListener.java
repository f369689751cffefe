/*
 * Confirm button of the text-to-PDF editor's exit dialog: it dismisses the dialog and then
 * finishes the activity, so the dialog is gone before the activity closes.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class ExitConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TextToPDFActivity activity;

    public ExitConfirmListener(TextToPDFActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
