package app.util;

import android.graphics.Bitmap;
import android.hardware.Camera;

import app.scan.AppState;
import app.ui.actions.CropTaskRunnable;
import app.ui.actions.GetStartClickListener;
import app.ui.actions.PageDeleteListener;
import app.ui.actions.PhotoScannerTaskRunnable;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Cam.CameraPreview;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.IntroOneActivity;
import stickers.StickerImageView;
import ui.IntroCompletionListener;

/**
 * The app's follow-up steps that its screens post to the UI thread or run later, chosen by kind:
 * 4 the intro media ended, 8 release the camera of a closed preview, 13 reload a sticker's picture
 * at its memory scale, 14 the crop screen's image is loaded, 15 to 17 a crop-screen filter is
 * done, 18 the get-start button, 20 end the "press back again" window, 22 start the scanner's
 * camera preview, 24/25/27 a scanner filter is done, 29 the first page of a document was deleted.
 */
public class DelayedRunnable implements Runnable {
    /**
     * run() casts the owner according to kind. A kind paired with the wrong owner type throws
     * ClassCastException when run.
     */
    public final Object owner;
    public final int kind;

    public DelayedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                IntroOneActivity.openNext(((IntroCompletionListener) this.owner).activity);
                break;
            case 8: {
                CameraPreview preview = (CameraPreview) this.owner;
                Camera camera = preview.camera;
                if (camera != null) {
                    // The field is cleared before the camera is stopped, so a second run for the
                    // same preview finds null and does nothing.
                    preview.camera = null;
                    try {
                        camera.stopPreview();
                        camera.release();
                    } catch (RuntimeException ignored) {
                        // The camera was already released.
                    }
                }
                break;
            }
            case 13:
                reloadSticker((StickerImageView) this.owner);
                break;
            case 14:
                // Runs a new CropTaskRunnable of kind 5 on the same activity, directly on the
                // current thread.
                new CropTaskRunnable(((CropTaskRunnable) this.owner).cropActivity, 5).run();
                break;
            case 15:
            case 16:
            case 17: {
                CropDocsActivity activity = ((CropTaskRunnable) this.owner).cropActivity;
                // Without a filtered bitmap the cropped bitmap is left unchanged, but the crop
                // still finishes.
                if (activity.filteredBitmap != null) {
                    activity.croppedBitmap = activity.filteredBitmap;
                    activity.cropView.setImageBitmap(activity.filteredBitmap);
                }
                activity.finishCrop();
                break;
            }
            case 18:
                ((GetStartClickListener) this.owner).activity.next();
                break;
            case 20:
                ((MainActivity) this.owner).backPressedOnce = false;
                break;
            case 22:
                ((PhotoScannerTaskRunnable) this.owner).activity.restartPreview();
                break;
            case 24:
            case 25:
            case 27: {
                PhotoScannerActivity activity = ((PhotoScannerTaskRunnable) this.owner).activity;
                activity.photoView.setImageBitmap(activity.editedBitmap);
                activity.hideProgressDialog();
                break;
            }
            case 29: {
                SavedEditDocumentActivity activity = ((PageDeleteListener) this.owner).activity;
                activity.currentPosition = 0;
                activity.viewPager.setCurrentItem(0);
                // Assumes pageList is not empty. An empty list throws IndexOutOfBoundsException
                // here.
                AppState.currentPageId = activity.pageList.get(0).id;
                activity.currentImagePath = activity.pageList.get(0).path;
                // The counter shows the first page against the total, for example "1 / 4" for four
                // pages.
                activity.pageCountText.setText("1 / " + activity.pageList.size());
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }

    /**
     * Scale is the share of the picture's full memory the sticker may use: 1 shows the picture
     * itself, 0 unloads it, anything between a smaller copy.
     */
    private static void reloadSticker(StickerImageView view) {
        Bitmap source = view.useSource ? view.sourceBitmap : view.data.bitmap;
        // A missing picture is handled the same way as scale 0.
        if (source == null || view.scale <= 0f) {
            view.resetPicture();
        } else if (view.scale >= 1f) {
            view.setStickerPictureCache(source);
        } else {
            // Memory grows with area, so each side scales by the square root. For example, scale
            // 0.25 on 400 x 200 gives 200 x 100.
            float side = (float) Math.sqrt(view.scale);
            // Each side is kept at least 1 pixel because createScaledBitmap rejects zero sizes.
            // Filtering is on for the smaller copy.
            view.setStickerPictureCache(Bitmap.createScaledBitmap(source,
                    Math.max(1, Math.round(source.getWidth() * side)),
                    Math.max(1, Math.round(source.getHeight() * side)), true));
        }
    }
}
