/*
 * Camera picture callback that passes the captured bytes to a new background thread, so the work
 * on them runs off the callback's thread.
 */
package app.ui.actions;

import android.hardware.Camera;

import com.google.android.gms.internal.ads.HandOffRunnable;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class CapturePictureCallback implements Camera.PictureCallback {
    public final PhotoScannerActivity activity;

    public CapturePictureCallback(PhotoScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        try {
            // HandOffRunnable receives this callback and the raw data; if building or starting the
            // thread throws, the activity restarts its preview so capturing can continue.
            Thread thread = new Thread(new HandOffRunnable(10, this, data, false));
            thread.start();
        } catch (Exception e) {
            this.activity.restartPreview();
        }
    }
}
