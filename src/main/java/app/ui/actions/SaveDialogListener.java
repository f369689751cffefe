/*
 * Click handler on the group document screen that dismisses the dialog it holds and does nothing
 * further.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class SaveDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public SaveDialogListener(GroupDocumentActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
