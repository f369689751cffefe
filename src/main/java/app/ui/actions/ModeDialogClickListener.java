/*
 * Confirm handler of the scan-mode dialog: it dismisses the dialog, drops all captured scans and
 * page lists, restores the flash button and hint text, and then applies the scan mode at the
 * stored position.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class ModeDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int position;
    public final PhotoScannerActivity activity;

    public ModeDialogClickListener(PhotoScannerActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // scannedImages is static, so this clears captures shared by every instance of the
        // activity.
        PhotoScannerActivity.scannedImages.clear();
        PhotoScannerActivity activity = this.activity;
        activity.capturedPages.clear();
        activity.pagesList.clear();
        // INVISIBLE, so the layout keeps its space.
        activity.llDone.setVisibility(View.INVISIBLE);
        activity.flashBtn.setVisibility(View.VISIBLE);
        activity.isDouble = false;
        activity.scanHintText.setText(activity.getString(2131951814));
        // applyScanMode runs after the reset, so the new mode starts with empty page lists and
        // isDouble false.
        activity.applyScanMode(this.position);
    }
}
