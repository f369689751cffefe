/*
 * A Runnable whose task code picks one camera-screen step on a PhotoScannerActivity. The steps are
 * re-enabling capture, filtering originalBitmap to gray, black-and-white or color with
 * ScanActivity, toggling flash, taking a picture, or setting flash off. Filter results go into
 * editedBitmap. Follow-up work is posted to the UI thread as runnables that receive this instance
 * and a code.
 */
package app.ui.actions;

import android.view.View;

import com.google.android.gms.internal.ads.HandOffRunnable;
import com.scanlibrary.ScanActivity;

import app.camera.CameraHolder;
import app.task.TaskRunnable;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import app.util.DelayedRunnable;

public final class PhotoScannerTaskRunnable implements Runnable {
    public final int task;
    public final PhotoScannerActivity activity;

    public PhotoScannerTaskRunnable(final PhotoScannerActivity activity, final int task) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 0 -> {
                this.activity.enableCameraControls();
                this.activity.isCapturingPage = true;
            }
            case 1 -> {
                try {
                    // Only OutOfMemoryError is caught here; any other throwable from the filter
                    // leaves run.
                    this.activity.editedBitmap = ScanActivity.getGrayBitmap(this.activity.originalBitmap);
                } catch (final OutOfMemoryError e) {
                    this.activity.runOnUiThread(new TaskRunnable(
                            11, this, e, false
                    ));
                }
                // This is posted even when the conversion threw, so the follow-up runs either way.
                // On failure, editedBitmap keeps its previous value.
                this.activity.runOnUiThread(new DelayedRunnable(
                        this, 24
                ));
            }
            case 2 -> {
                try {
                    this.activity.editedBitmap = ScanActivity.getBWBitmap(this.activity.originalBitmap);
                } catch (final OutOfMemoryError e) {
                    // Unlike cases 1 and 5, this failure path uses HandOffRunnable instead of TaskRunnable.
                    this.activity.runOnUiThread(new HandOffRunnable(
                            11, this, e, false
                    ));
                }
                this.activity.runOnUiThread(new DelayedRunnable(
                        this, 25
                ));
            }
            // Does no work of its own and only posts code 22 to the UI thread.
            case 3 -> {
                this.activity.runOnUiThread(new DelayedRunnable(
                        this, 22
                ));
            }
            case 4 -> {
                // Passes false to toggleFlash, whereas the default branch sets the preview's flash
                // mode string directly.
                this.activity.toggleFlash(false);
            }
            case 5 -> {
                try {
                    this.activity.editedBitmap = ScanActivity.getMagicColorBitmap(this.activity.originalBitmap);
                } catch (final OutOfMemoryError e) {
                    this.activity.runOnUiThread(new TaskRunnable(
                            12, this, e, false
                    ));
                }
                this.activity.runOnUiThread(new DelayedRunnable(
                        this, 27
                ));
            }
            case 6 -> {
                // takePicture gets no shutter or raw callback. Only the JPEG callback, built with
                // the activity, receives the image.
                try{

                    // On a capture failure the spinner shown for it goes; task 0 re-enables the
                    // shutter as after any capture.
                    CameraHolder.camera.takePicture(null, null, new CapturePictureCallback(activity));
                }catch (Exception e){
                    this.activity.loadingSpin.setVisibility(View.GONE);
                }

            }
            // Reached for any task code outside 0 to 6, such as 7 or -1.
            default -> {
                this.activity.cameraPreview.setFlashMode("off");
            }
        }
    }
}
