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

import text.TextGroup;

/**
 * A Runnable merged from many small ones (the R8 merge stands under an AdMob name): kind picks
 * the work, s is the object that posted it and r the value it hands on. The app's kinds are
 * 2 (show the loaded splash ad), 6 and 11 (recover from running out of memory in a filter),
 * 7 (show the brightness preview in the crop screen), 9 (show recognised text) and
 * 10 (handle a captured picture); 19 is the Facebook SDK's indexing job, which the stand-in
 * does not run. The scan library posts its own kinds.
 */
public class Kv implements Runnable {
    public final int q;
    public final Object s;
    public final Object r;

    public Kv(int kind, Object s, Object r, boolean unused) {
        this.q = kind;
        this.s = s;
        this.r = r;
    }

    @Override
    public void run() {
        switch (q) {
            case 2: {
                // The splash ad closes into the next screen through SplashActivity.launcher.
                SplashActivity splash = ((SplashAdCallback) s).splashActivity;
                i6_2 ad = (i6_2) r;
                ad.setFullScreenContentCallback(SplashActivity.launcher);
                ad.c(splash);
                break;
            }
            case 6:
                // Same recovery as the crop task's own out-of-memory runnable.
                new TaskRunnable(6, s, r, false).run();
                break;
            case 7: {
                CropDocsActivity activity = (CropDocsActivity) ((TaskRunnable) s).primary;
                Bitmap bitmap = (Bitmap) r;
                activity.croppedBitmap = bitmap;
                activity.cropView.setImageBitmap(bitmap);
                break;
            }
            case 9: {
                ImageToTextActivity activity = (ImageToTextActivity) ((TaskRunnable) s).primary;
                SparseArray blocks = (SparseArray) r;
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < blocks.size(); i++) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(((TextGroup) blocks.valueAt(i)).getValue());
                }
                activity.tvResult.setText(text.toString());
                ProgressDialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
            }
            case 10: {
                // Runs on the capture thread; the picture is handled on the UI thread the same
                // way as a picture taken with the torch on.
                PhotoScannerActivity activity = ((CapturePictureCallback) s).activity;
                byte[] data = (byte[]) r;
                activity.runOnUiThread(() -> new JpegPictureCallback(activity).onPictureTaken(data, null));
                break;
            }
            case 11:
                // Same recovery as the scanner task's own out-of-memory runnable.
                new TaskRunnable(11, s, r, false).run();
                break;
            default:
                break;
        }
    }
}
