package com.google.android.gms.internal.ads;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.SparseArray;

import ads.SplashAdCallback;

import app.task.TaskRunnable;
import app.ui.actions.CapturePictureCallback;
import app.ui.actions.JpegPictureCallback;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ImageToTextActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

import text.TextBlock;

/**
 * Hands a value from the object that posted it on to the next step: kind picks the work, source
 * is the object that posted it and value the value it hands on. The app's kinds are
 * 2 (show the loaded splash ad), 6 and 11 (recover from running out of memory in a filter),
 * 7 (show the brightness preview in the crop screen), 9 (show recognised text) and
 * 10 (handle a captured picture); 19 is the Facebook SDK's indexing job, which the stand-in
 * does not run. The scan library posts its own kinds.
 */
public class HandOffRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object value;

    /**
     * The fourth argument is never stored or read; it only mirrors the argument list of
     * TaskRunnable's constructor.
     */
    public HandOffRunnable(int kind, Object source, Object value, boolean unused) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public void run() {
        // Each case casts source and value to the types its kind expects, so a mismatched pair
        // throws ClassCastException when run.
        switch (kind) {
            case 2: {
                // The splash ad closes into the next screen through SplashActivity.launcher.
                SplashActivity splash = ((SplashAdCallback) source).splashActivity;
                RewardedInterstitialAd ad = (RewardedInterstitialAd) value;
                ad.setFullScreenContentCallback(SplashActivity.launcher);
                ad.show(splash);
                break;
            }
            case 6:
                // Same recovery as the crop task's own out-of-memory runnable.
                new TaskRunnable(6, source, value, false).run();
                break;
            case 7: {
                CropDocsActivity activity = (CropDocsActivity) ((TaskRunnable) source).primary;
                Bitmap bitmap = (Bitmap) value;
                // Storing the bitmap before showing it keeps croppedBitmap and the view on the
                // same image.
                activity.croppedBitmap = bitmap;
                activity.cropView.setImageBitmap(bitmap);
                break;
            }
            case 9: {
                ImageToTextActivity activity = (ImageToTextActivity) ((TaskRunnable) source).primary;
                SparseArray blocks = (SparseArray) value;
                StringBuilder text = new StringBuilder();
                // A newline goes only between blocks, so blocks "A" and "B" give "A\nB" with no
                // trailing newline, and an empty array gives empty text.
                for (int i = 0; i < blocks.size(); i++) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(((TextBlock) blocks.valueAt(i)).getValue());
                }
                activity.tvResult.setText(text.toString());
                ProgressDialog progressDialog = activity.progressDialog;
                // The dialog is dismissed only while it is showing, so a dialog that was never
                // opened or is already closed is left alone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
            }
            case 10: {
                // Runs on the capture thread; the picture is handled on the UI thread the same
                // way as a picture taken with the torch on.
                PhotoScannerActivity activity = ((CapturePictureCallback) source).activity;
                byte[] data = (byte[]) value;
                // The second argument to onPictureTaken is always null here.
                activity.runOnUiThread(() -> new JpegPictureCallback(activity).onPictureTaken(data, null));
                break;
            }
            case 11:
                // Same recovery as the scanner task's own out-of-memory runnable.
                new TaskRunnable(11, source, value, false).run();
                break;
            // Any other kind, including 19 and the scan library's own kinds, does nothing here.
            default:
                break;
        }
    }
}
