package app.ui.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayList;

import app.appset.CropIntentBuilder;
import app.imaging.BitmapUtils;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Handles a picture the scanner's camera took, on the UI thread: decodes the JPEG, turns it
 * upright by the device tilt and hands it on by scan mode, the same way as a picture picked from
 * the gallery: ID card (3) and text recognition (5) go to the crop view, free crop (4) to the
 * uCrop screen, and document pages to the crop screen (CropDocsActivity).
 */
public final class JpegPictureCallback implements Camera.PictureCallback {
    /**
     * Request code given to startActivityForResult; the activity's result handling must use the
     * same value.
     */
    private static final int UCROP_REQUEST = 69;

    public final PhotoScannerActivity activity;

    public JpegPictureCallback(PhotoScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        PhotoScannerActivity activity = this.activity;
        // The spinner is hidden first, so a failed decode below does not leave it showing.
        activity.loadingSpin.setVisibility(View.GONE);
        // Taking a picture stops the camera preview; it runs again for the next page.
        activity.restartPreview();
        // Null data gives a null bitmap, which ends in the toast below with nothing stored.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        // With zero tilt no copy is made. Otherwise createBitmap returns a rotated copy: at 90 a
        // 4000 by 3000 picture becomes 3000 by 4000.
        if (activity.deviceRotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(activity.deviceRotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Stored before the mode switch, so every branch sees the upright bitmap in AppState.
        AppState.currentBitmap = bitmap;
        switch (activity.currentMode) {
            case 3:
                addIdCardSide(activity, bitmap);
                break;
            case 4:
                openFreeCrop(activity, bitmap);
                break;
            case 5:
                activity.llBottom.setVisibility(View.GONE);
                activity.cropLayout.setVisibility(View.VISIBLE);
                activity.cropImageView.setImageToCrop(bitmap);
                break;
            default:
                // With multi-page mode on the cropped page comes back to this screen's batch;
                // otherwise the crop screen saves it and this screen closes.
                activity.openCropActivity(bitmap, AppState.multiMode);
                break;
        }
    }

    /**
     * Keeps the picture as a side of the card: the first side at index 0, a second side (double
     * sided or passport, once one side is held) at index 1; then shows it in the crop view.
     */
    private static void addIdCardSide(PhotoScannerActivity activity, Bitmap bitmap) {
        ArrayList<Bitmap> sides = PhotoScannerActivity.scannedImages;
        // When docType equals this resource string, every picture goes to index 0.
        boolean singlePage = AppState.docType.equals(activity.getString(2131952099));
        // With two sides wanted and isDouble set: no sides yet gives index 0, one side gives 1,
        // and three sides still give 1.
        int index = !singlePage && activity.isDouble ? Math.min(1, sides.size()) : 0;
        sides.add(index, bitmap);
        activity.llBottom.setVisibility(View.GONE);
        activity.cropLayout.setVisibility(View.VISIBLE);
        // Set after every capture, so the next picture of a two-sided card lands at index 1.
        activity.isDouble = true;
        activity.scanHintText.setText(activity.getString(2131951662));
        activity.cropImageView.setImageToCrop(bitmap);
    }

    /** Caches the picture and opens the uCrop screen on it; its result comes back as 69. */
    private static void openFreeCrop(PhotoScannerActivity activity, Bitmap bitmap) {
        // Source and output URIs are kept on activity fields, so they outlive this callback.
        activity.sourceUri = BitmapUtils.cacheImage(activity.getApplicationContext(), bitmap);
        activity.outputUri = Uri.fromFile(activity.createTempImageFile());
        CropIntentBuilder request = CropIntentBuilder.of(activity.sourceUri, activity.outputUri);
        Intent cropIntent = (Intent) request.cropIntent;
        // Points the intent explicitly at UCropActivity; the options bundle is added next.
        cropIntent.setClass(activity, UCropActivity.class);
        cropIntent.putExtras((Bundle) request.cropOptions);
        activity.startActivityForResult(cropIntent, UCROP_REQUEST);
    }
}
