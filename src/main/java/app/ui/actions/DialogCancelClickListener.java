/*
 * Cancel button of a photo-scanner dialog: it dismisses the dialog first and then calls the
 * activity's leaveToGroupOrFinish, so the dialog is closed before the activity moves on.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PhotoScannerActivity activity;

    public DialogCancelClickListener(PhotoScannerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.leaveToGroupOrFinish();
    }
}
