/*
 * Runs one crop-screen job chosen by the action code. The jobs are: load the shared bitmap into
 * the crop view, build a black-and-white, grayscale or color-enhanced filtered copy, show a
 * blocking progress dialog, or, for any other code, dismiss that dialog. Each filter job writes
 * filteredBitmap and then posts a follow-up runnable to the UI thread with its own code. Action 4
 * creates the progressDialog that the fallthrough case dismisses, so it must run before it.
 */
package app.ui.actions;

import android.app.ProgressDialog;

import com.google.android.gms.internal.ads.HandOffRunnable;
import com.scanlibrary.ScanActivity;

import app.util.DelayedRunnable;
import app.scan.AppState;
import app.task.TaskRunnable;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;

public final class CropTaskRunnable implements Runnable {
    public final int action;
    public final CropDocsActivity cropActivity;

    public CropTaskRunnable(CropDocsActivity activity, int action) {
        this.action = action;
        this.cropActivity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                CropDocsActivity self = this.cropActivity;
                try {
                    // The crop view and sourceBitmap share the same AppState.currentBitmap object.
                    // The follow-up with code 14 is posted only if both lines succeed, because any
                    // exception skips it.
                    self.cropImageView.setImageToCrop(AppState.currentBitmap);
                    self.sourceBitmap = AppState.currentBitmap;
                    self.runOnUiThread(new DelayedRunnable(this, 14));
                }
                catch (Exception exception) {
                }
                return;
            }
            case 1: {
                CropDocsActivity self = this.cropActivity;
                try {
                    // On OutOfMemoryError, filteredBitmap keeps its earlier value and an error
                    // runnable with code 6 is posted. The follow-up with code 15 is still posted
                    // after it.
                    self.filteredBitmap = ScanActivity.getBWBitmap(AppState.currentBitmap);
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    self.runOnUiThread(new TaskRunnable(6, this, outOfMemoryError, false));
                }
                self.runOnUiThread(new DelayedRunnable(this, 15));
                return;
            }
            case 2: {
                CropDocsActivity self = this.cropActivity;
                try {
                    self.filteredBitmap = ScanActivity.getGrayBitmap(AppState.currentBitmap);
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    // Same pattern, but the error path goes through HandOffRunnable and the
                    // follow-up uses code 16.
                    self.runOnUiThread(new HandOffRunnable(6, this, outOfMemoryError, false));
                }
                self.runOnUiThread(new DelayedRunnable(this, 16));
                return;
            }
            case 3: {
                CropDocsActivity self = this.cropActivity;
                try {
                    self.filteredBitmap = ScanActivity.getMagicColorBitmap(AppState.currentBitmap);
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    // Here the error runnable uses code 7 and the follow-up uses code 17.
                    self.runOnUiThread(new TaskRunnable(7, this, outOfMemoryError, false));
                }
                self.runOnUiThread(new DelayedRunnable(this, 17));
                return;
            }
            case 4: {
                CropDocsActivity self = this.cropActivity;
                // A fresh dialog replaces any earlier reference. It is indeterminate and cannot be
                // closed by back or by an outside touch.
                self.progressDialog = new ProgressDialog(self);
                self.progressDialog.setIndeterminate(true);
                self.progressDialog.setMessage(self.getString(2131951658));
                self.progressDialog.setCancelable(false);
                self.progressDialog.setCanceledOnTouchOutside(false);
                self.progressDialog.show();
                return;
            }
        }
        // Reached for any action outside 0 to 4, for example 5. progressDialog must already exist,
        // or isShowing throws on null.
        CropDocsActivity self = this.cropActivity;
        if (self.progressDialog.isShowing()) {
            self.progressDialog.dismiss();
        }
    }
}
