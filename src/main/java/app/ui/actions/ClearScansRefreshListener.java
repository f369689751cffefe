/*
 * Confirm button of a photo-scanner dialog: it dismisses the dialog, drops every page captured so
 * far, restores the capture controls and hint, and then moves the type selector to the position it
 * was built with.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class ClearScansRefreshListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int position;
    public final PhotoScannerActivity activity;

    public ClearScansRefreshListener(PhotoScannerActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Same reset as ModeDialogClickListener, including the static scannedImages. This one
        // ends by selecting the position in typeSelector instead of applying a scan mode.
        PhotoScannerActivity.scannedImages.clear();
        PhotoScannerActivity activity = this.activity;
        activity.capturedPages.clear();
        activity.pagesList.clear();
        activity.llDone.setVisibility(View.INVISIBLE);
        activity.flashBtn.setVisibility(View.VISIBLE);
        activity.isDouble = false;
        // The hint goes back to the same string resource that ModeDialogClickListener sets.
        activity.scanHintText.setText(activity.getString(2131951814));
        // Selection comes last, after both lists are empty, so the selector acts on a scanner
        // holding no pages.
        activity.typeSelector.selectType(this.position);
    }
}
