/*
 * Runs the document camera screen. It takes pages from CameraPreview or the gallery, crops them in
 * place or through CropDocsActivity or uCrop, and runs the filter buttons' work as
 * PhotoScannerTaskRunnable tasks before passing results on to preview, text or staging steps. The
 * active mode is read from ScanMode.current at creation, and it decides how gallery picks and crop
 * confirmations are routed. Images move mostly through shared static state: AppState.currentBitmap
 * carries the image in hand between this screen, its task runnables and other activities;
 * scannedImages holds the sides of a single, passport or double-sided scan; capturedPages collects
 * a multi-page batch for ImageStagingTask. The screen switches among the camera bar, the crop
 * layout and the preview layout, back navigation steps through them in reverse, and
 * onActivityResult routes each returned picker or crop result by request code.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import app.ui.adapter.OptionsAdapter;
import app.ui.adapter.StringListAdapter;

import androidx.core.content.ContextCompat;

import app.database.DocumentDatabase;

import app.dialogs.DocumentLoadTask;

import config.FeatureFlags;

import app.ui.actions.PhotoScannerTaskRunnable;
import app.ui.actions.CapturePictureCallback;
import app.ui.actions.ModeDialogClickListener;
import app.ui.actions.DialogDismissClickListener;
import app.ui.actions.DialogCancelClickListener;
import app.ui.actions.DialogCloseClickListener;
import app.ui.actions.DocTypeScrollListener;
import app.ui.actions.PreviewClickListener;
import app.ui.actions.OrientationListener;
import app.ui.actions.ImageStagingTask;

import app.appset.CropIntentBuilder;

import files.UriPathResolver;
import text.FileNameBuilder;

import android.view.Window;
import android.view.ViewGroup;
import android.graphics.Color;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraHolder;

import app.router.ActionRouter;

import app.scan.AppState;
import app.model.PageItem;
import scanning.ScanMode;
import app.scan.FileLoader;

import transform.ItemTransformer;

import pivot.Pivot;

import text.FileNameBuilder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.yalantis.ucrop.UCropActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import me.pqpo.smartcropperlib.view.CropImageView;

import app.pdf.core.AppPreferences;

import app.imaging.BitmapUtils;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Cam.CameraPreview;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Implements both the click and popup-menu callbacks itself, so onClick dispatches every button by
 * view id and onMenuItemClick handles the settings popup.
 */
@SuppressLint({"WrongConstant"})
public class PhotoScannerActivity extends ActivityBase implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    // Indexed by the stored flash_mode preference (0 to 2). toggleFlash and the capture handler
    // use the same index into this array and into flashModes, so the two arrays must stay the same
    // length.
    public static final int[] flashIcons = {R.drawable.ic_flash_off, R.drawable.ic_flash_on, R.drawable.ic_flash_auto};
    // Camera flash mode per icon index: 0 = off, 1 = on, 2 = auto
    public static final int[] flashModes = {2, 0, 1};
    public static ArrayList imageFiles = new ArrayList<>();
    // Slots for the current single, passport or double-sided scan: index 0 holds the first side
    // and index 1 the second. Because the list is static it outlives this activity, which is why
    // onCreate clears it. The capture handler refuses a new shot once it holds two pages while the
    // document hint is showing.
    public static final ArrayList<Bitmap> scannedImages = new ArrayList<>();
    public ImageView captureImg;
    public LinearLayout llBottom;
    public RelativeLayout llIDCard;
    public LinearLayout cropLayout;
    public LinearLayout previewLayout;
    public CameraPreview cameraPreview;
    public TextView multiModeOnBtn;
    public TextView multiModeOffBtn;
    public SpinKitView loadingSpin;
    public RelativeLayout llFreeScan;
    public RelativeLayout llPasportScan;
    public LinearLayout llShow;
    public LinearLayout llScanner;
    public RelativeLayout llBarcodeScanner;
    public RelativeLayout llDone;
    public RelativeLayout llPDF;
    public OptionsAdapter optionsAdapter;
    public RelativeLayout llSwitchCamera;
    public RelativeLayout llCameraOn;
    public RelativeLayout llidScan;
    public StringListAdapter stringListAdapter;
    public RecyclerView rvFilter;
    public DocumentDatabase documentDatabase;
    public TextView countTxt;
    // Destination for the uCrop request in mode 4, built from createTempImageFile.
    public Uri outputUri;
    public TextView scanHintText;
    public Bitmap cachedBitmap;
    public OrientationListener orientationListener;
    public SensorManager sensorManager;
    // The cropped image before any filter, kept so original_btn can restore it.
    public Bitmap originalBitmap;
    public ProgressDialog progressDialog;
    public String groupName;
    // Cached copy of the gallery image that uCrop reads from; it is deleted through the content
    // resolver when uCrop reports success or a failure result.
    public Uri sourceUri;
    // The filtered image currently shown in the preview; apply_filter_btn commits it, falling back
    // to originalBitmap when this is null.
    public Bitmap editedBitmap;
    public AppPreferences prefs;
    public DiscreteScrollView typeSelector;
    public FrameLayout frameLayout;
    public TextView doubleBtn;
    public TextView passportBtn;
    public TextView singlePageBtn;
    public CropImageView cropImageView;
    public PhotoView photoView;
    public ImageView modeGuideImg;
    public TextView colorBtn;
    public ImageView pdfBtn;
    public ImageView galleryBtn;
    public TextView wholeImgBtn;
    public TextView originalBtn;
    public ImageView imgCross3;
    public ImageView thumbnailImg;
    public TextView grayScaleBtn;
    public ImageView flashBtn;
    // Set in onCreate from ScanMode.current; -1 matches none of the mode checks.
    public int currentMode = -1;
    // Pages of a multi-page batch, filled from gallery multi-select or from returns of
    // CropDocsActivity. countTxt shows its size, and onBackPressed asks before leaving while it is
    // non-empty.
    public final ArrayList<Bitmap> capturedPages = new ArrayList<>();
    // The pages the finished batch saved, handed to the page editor.
    public final ArrayList<PageItem> pagesList = new ArrayList<>();
    // Gates the shutter: a capture_img click only takes a picture while this is true, and every
    // such click sets it false and posts task 0 two seconds later. Nothing in this class sets it
    // back to true.
    public boolean isCapturingPage = true;
    // True once the first side of a two-sided or passport scan is in place. Mode 3 gallery picks
    // then go to slot 1, mode 3 gallery selection drops to a single image, and discardLastCapture
    // keeps it true when the second side is removed.
    public boolean isDouble = false;
    // Flipped by switch_camera_btn; true opens camera id 1, false opens camera id 0.
    public boolean isFrontCamera = false;
    public int counter = 0;
    // Device tilt in degrees (0, 90, 180 or 270) kept by OrientationListener; a captured picture is
    // turned by it so the page comes out upright.
    public int deviceRotation = 0;
    // Pages a save handed to the page editor (SavedEditDocumentActivity), which may drop them again.
    public static ArrayList<PageItem> sharedItems = new ArrayList<>();

    // Request codes matched in onActivityResult: gallery picks, the uCrop screen, the PDF picker
    // and CropDocsActivity, in that order.
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    private static final int UCROP_REQUEST = 69;
    private static final int REQUEST_SELECT_PDF = 456;
    private static final int REQUEST_CROP = 112;

    // Returns a copy turned 90 degrees counterclockwise (postRotate of -90) and recycles source,
    // so the caller must not draw or reuse source afterwards. For a 3000x4000 source the result is
    // 4000x3000. Passing true to createBitmap filters the transformed pixels.
    public static Bitmap rotate(Bitmap source) {

        Matrix matrix = new Matrix();
        matrix.postRotate(-90);

        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        System.gc();

        return bitmap;
    }

    // Shows the layout at once and hides it again one second later. new Handler() binds to the
    // calling thread's looper, so this has to be called on a thread that has one, such as the main
    // thread.
    public static void showPlanLayoutDelayed(RelativeLayout layout) {

        layout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> layout.setVisibility(View.GONE), 1000);

    }

    // Reads the stored flash index, optionally advances it, saves it, then applies it to the icon
    // and the preview. Worked example with advance true: a stored 1 gives (1 + 1) % 3 = 2, so the
    // icon is flashIcons[2], and flashModes[2] = 1 selects "on". The shutter sound preference is
    // applied to the open camera in the same pass. Any exception is swallowed and leaves the
    // button as it was.
    public final void toggleFlash(boolean advance) {
        try {
            if (cameraPreview != null) {
                // The stored index moves one step only when advance is true, wrapping modulo 3; for
                // example, a stored 2 becomes 0. With advance false the stored mode is just applied
                // again to the button icon and the preview.
                int flashIndex = (((SharedPreferences) prefs.payload).getInt("flash_mode", 0) + (advance ? 1 : 0)) % 3;
                SharedPreferences.Editor editor = ((SharedPreferences) prefs.payload).edit();
                editor.putInt("flash_mode", flashIndex);
                editor.apply();
                flashBtn.setImageResource(flashIcons[flashIndex]);
                int flashMode = flashModes[flashIndex];
                if (flashMode == 0) {
                    cameraPreview.setFlashMode("off");
                } else if (flashMode == 1) {
                    cameraPreview.setFlashMode("on");
                } else {
                    cameraPreview.setFlashMode("auto");
                }
                Camera camera = CameraHolder.camera;
                if (camera != null) {
                    camera.enableShutterSound(((SharedPreferences) prefs.payload).getBoolean("capture_sound", true));
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Counterpart of disableCameraControls; called when the user answers one of the promo panels
    // in onStartScan.
    public final void enableCameraControls() {
        captureImg.setClickable(true);
        galleryBtn.setClickable(true);
        pdfBtn.setClickable(true);
        llDone.setClickable(true);
    }

    // Turns off clickability instead of hiding the views, so shutter, gallery, PDF and done stay
    // visible while a capture or a PDF load is in progress.
    public final void disableCameraControls() {
        captureImg.setClickable(false);
        galleryBtn.setClickable(false);
        pdfBtn.setClickable(false);
        llDone.setClickable(false);
    }

    // Changing mode would lose pages already in scannedImages. With at least one page, a dialog
    // asks first and ModeDialogClickListener receives the requested mode; with none, the mode is
    // applied directly. Both cancel paths of the dialog are off, so it can only be left through
    // its confirm and close views.
    public final void confirmScanMode(int mode) {
        if (scannedImages.size() > 0) {
            Dialog dialog = new Dialog(this, R.style.RoundedDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_change_mode);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            TextView txtSave = dialog.findViewById(R.id.txt_save);
            TextView txtMsg = dialog.findViewById(R.id.txt_msg);
            txtMsg.setText(getString(R.string.discard_pages_message));
            txtSave.setText(getString(R.string.discard_pages_confirm));
            txtSave.setOnClickListener(new ModeDialogClickListener(this, dialog, mode));

            ImageView dialogCancel = dialog.findViewById(R.id.close_image);
            dialogCancel.setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.show();
            return;
        }
        applyScanMode(mode);
    }

    public final void hideProgressDialog() {
        // Depends on showProgressDialog having run first; progressDialog is null before that.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // When the screen was opened for a group document and GroupDocumentActivity has a non-empty
    // current group, the group screen is started with that name as an extra before this activity
    // finishes. In every other case it just finishes. An exception before finish() leaves the
    // activity open.
    public final void leaveToGroupOrFinish() {
        try {
            if (AppState.isGroupDoc) {
                String currentGroup = GroupDocumentActivity.currentGroup;
                if (currentGroup != null && !currentGroup.equals("")) {
                    this.groupName = GroupDocumentActivity.currentGroup;
                    Intent groupIntent = new Intent(this, GroupDocumentActivity.class);
                    groupIntent.putExtra("current_group", this.groupName);
                    startActivity(groupIntent);
                }
            }
            finish();
        } catch (Exception ignored) {
        }
    }

    // Names a .jpg inside the app's private imageDir directory, which getDir creates when absent,
    // using the IMG_ prefix and FileNameBuilder's output. The file itself is not created here;
    // uCrop writes to it through outputUri.
    public final File createTempImageFile() {
        String imageFileName = FileNameBuilder.build(new StringBuilder("IMG_"), "_");
        return new File(new ContextWrapper(getApplicationContext()).getDir("imageDir", MODE_PRIVATE), FileNameBuilder.concat(imageFileName, ".jpg"));
    }

    // Hides every promo, guide and scanner panel plus the PDF button, then locks the camera
    // controls; onStartScan unlocks them again when the user answers a panel.
    public final void hideAllPanels() {
        llPDF.setVisibility(View.GONE);
        llSwitchCamera.setVisibility(View.GONE);
        llFreeScan.setVisibility(View.GONE);
        llPasportScan.setVisibility(View.GONE);
        llBarcodeScanner.setVisibility(View.GONE);
        llCameraOn.setVisibility(View.GONE);
        llidScan.setVisibility(View.GONE);
        llIDCard.setVisibility(View.GONE);
        llScanner.setVisibility(View.GONE);
        llShow.setVisibility(View.GONE);
        pdfBtn.setVisibility(View.GONE);
        disableCameraControls();
    }

    // Starts task 5 on the AsyncTask thread pool behind a progress dialog and marks the color
    // button as selected. The highlight changes at once, before the task finishes.
    // crop_next_layout calls this, so a freshly cropped page starts with this button selected.
    public final void selectColorFilter() {
        showProgressDialog();
        AsyncTask.execute(new PhotoScannerTaskRunnable(this, 5));
        originalBtn.setBackgroundResource(R.drawable.bg_filter_normal);
        originalBtn.setTextColor(getResources().getColor(R.color.text_dark));
        colorBtn.setBackgroundResource(R.drawable.bg_filter_selected);
        colorBtn.setTextColor(getResources().getColor(R.color.text_highlight));
        grayScaleBtn.setBackgroundResource(R.drawable.bg_filter_normal);
        grayScaleBtn.setTextColor(getResources().getColor(R.color.text_dark));
        wholeImgBtn.setBackgroundResource(R.drawable.bg_filter_normal);
        wholeImgBtn.setTextColor(getResources().getColor(R.color.text_dark));
    }

    // With two sides held, only the second is dropped and isDouble stays true, so the next capture
    // refills slot 1. With one page or none, everything is cleared and the scan restarts from the
    // first side. Example: front and back captured, back discarded, so the list goes from size 2
    // to 1. Either way the camera bar returns and the crop and preview layouts close.
    public final void discardLastCapture() {
        if (scannedImages.size() == 2) {
            scannedImages.remove(1);
            Log.e("PhotoScannerActivity", "onPictureTaken: " + scannedImages.size());
            isDouble = true;
            scanHintText.setText(getString(R.string.scan_hint_document));
        } else {
            scannedImages.clear();
            Log.e("PhotoScannerActivity", "onPictureTaken: " + scannedImages.size());
            isDouble = false;
            scanHintText.setText(getString(R.string.scan_status_ready));
        }
        llBottom.setVisibility(View.VISIBLE);
        cropLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
    }

    // Only modes 0 (single page) and 2 (passport) are handled; any other value leaves the screen
    // unchanged. docType is what later branches compare against. The single-page label comes from
    // the string resource, and the checks elsewhere compare against
    // getString(R.string.single_page), so the two stay in step.
    public final void applyScanMode(int mode) {
        switch (mode) {
            case 0:
                AppState.docType = getString(R.string.single_page);
                scanHintText.setText(getString(R.string.scan_status_ready));
                scanHintText.setVisibility(View.GONE);
                imgCross3.setVisibility(View.GONE);
                singlePageBtn.setBackground(getResources().getDrawable(R.drawable.bg_mode_selected));
                doubleBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
                passportBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
                if (FeatureFlags.showModeGuide) modeGuideImg.setImageResource(R.drawable.guide_single_side);
                break;

            // Only the passport mode shows the cross overlay and the hint text.
            case 2:
                AppState.docType = "Passport";
                scanHintText.setText(getString(R.string.scan_hint_id_card));
                scanHintText.setVisibility(View.VISIBLE);
                imgCross3.setVisibility(View.VISIBLE);
                singlePageBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
                doubleBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
                passportBtn.setBackground(getResources().getDrawable(R.drawable.bg_mode_selected));
                if (FeatureFlags.showModeGuide) modeGuideImg.setImageResource(R.drawable.guide_passport);
                break;
        }
    }

    public final void showProgressDialog() {
        // Each call builds a new dialog and replaces the reference. A dialog still showing from an
        // earlier call can no longer be dismissed through hideProgressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.cropping_image));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    // Re-attaches the preview as the surface callback and restarts the preview of a camera that
    // already exists; onResume calls it. Failures are ignored, so a missing camera leaves the
    // screen without a preview instead of crashing.
    public final void restartPreview() {
        try {
            this.cameraPreview.setEnabled(true);
            if (this.cameraPreview.surfaceHolder != null) {
                this.cameraPreview.surfaceHolder.addCallback(this.cameraPreview);
            }
            if (this.cameraPreview.camera != null) {
                this.cameraPreview.camera.startPreview();
            }
        } catch (Exception ignored) {
        }
    }

    // The bitmap travels through AppState.currentBitmap rather than the intent. In single mode
    // this activity finishes right after starting the crop screen, so only the multi-mode path
    // stays around to receive the REQUEST_CROP result that appends the page to capturedPages.
    public final void openCropActivity(Bitmap bitmap, boolean isMultiMode) {
        try {
            AppState.currentBitmap = bitmap;
            Intent in = new Intent(this, CropDocsActivity.class);
            in.putExtra("isMultiMode", isMultiMode);
            startActivityForResult(in, REQUEST_CROP);
            if (!isMultiMode) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK && data != null) {
            // A single picked image arrives through getData, and multi-select arrives as ClipData
            // further down. Both blocks run when both are present.
            if (data.getData() != null) {
                try {
                    Uri uri = data.getData();
                    // Decodes the full-size image on the main thread; an IOException skips all the
                    // mode handling below.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    Log.e("SelectedImage1", "Image added as Bitmap: " + bitmap);

                    // Mode 3 puts the picked image into a scannedImages slot and opens the
                    // in-screen crop layout on it.
                    if (currentMode == 3) {

                        // Single page inserts at index 0 without checking isDouble, so a second
                        // single-page pick pushes the earlier image to index 1.
                        if (AppState.docType.equals(getString(R.string.single_page))) {
                            AppState.currentBitmap = bitmap;
                            scannedImages.add(0, bitmap);
                            this.llBottom.setVisibility(View.GONE);
                            this.loadingSpin.setVisibility(View.GONE);
                            this.cropLayout.setVisibility(View.VISIBLE);
                            this.isDouble = true;
                            this.scanHintText.setText(getString(R.string.scan_hint_document));
                            if (AppState.currentBitmap != null) {
                                cropImageView.setImageToCrop(AppState.currentBitmap);
                            }
                        }
                        if (AppState.docType.equals("Passport") || AppState.docType.equals("Double")) {
                            AppState.currentBitmap = bitmap;
                            // For a passport or a double-sided card, the second pick goes to index
                            // 1 once a first page exists; otherwise it goes to index 0. isDouble is
                            // then set so the next pick fills the second slot.
                            if (this.isDouble) {
                                scannedImages.add(1, bitmap);
                            } else {
                                scannedImages.add(0, bitmap);
                            }
                            this.llBottom.setVisibility(View.GONE);
                            this.loadingSpin.setVisibility(View.GONE);
                            this.cropLayout.setVisibility(View.VISIBLE);
                            this.isDouble = true;
                            this.scanHintText.setText(getString(R.string.scan_hint_document));
                            if (AppState.currentBitmap != null) {
                                cropImageView.setImageToCrop(AppState.currentBitmap);
                            }
                        }

                    }
                    // Mode 4 does not crop in place. The image is cached to a URI and uCrop is
                    // started to write into a fresh temp file; its answer comes back under
                    // UCROP_REQUEST.
                    if (currentMode == 4) {
                        sourceUri = BitmapUtils.cacheImage(getApplicationContext(), bitmap);
                        outputUri = Uri.fromFile(createTempImageFile());
                        loadingSpin.setVisibility(View.GONE);
                        try {
                            CropIntentBuilder request = CropIntentBuilder.of(sourceUri, outputUri);
                            Intent cropIntent = (Intent) request.cropIntent;
                            cropIntent.setClass(this, UCropActivity.class);
                            cropIntent.putExtras((Bundle) request.cropOptions);
                            startActivityForResult(cropIntent, UCROP_REQUEST);
                        } catch (Exception ignored) {
                        }
                    }

                    // Mode 5 crops in place. confirm_crop_btn later sends the crop to
                    // ImageToTextActivity instead of a scannedImages slot.
                    if (currentMode == 5) {
                        llBottom.setVisibility(View.GONE);
                        loadingSpin.setVisibility(View.GONE);
                        cropLayout.setVisibility(View.VISIBLE);
                        if (bitmap != null) cropImageView.setImageToCrop(bitmap);
                    }

                    // This runs after the mode-specific branches above. In mode 1, or in mode 2
                    // with multi mode off, the image opens the crop screen, which finishes this
                    // activity; modes 3 to 5 keep it for their own crop.
                    if ((currentMode == 1) || (!AppState.multiMode && currentMode == 2)) {
                        loadingSpin.setVisibility(View.GONE);
                        openCropActivity(bitmap, false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Each clip item is decoded and copied. Only mode 1 or multi mode keeps it, appending
            // to capturedPages and updating the counter and thumbnail. Example: with 2 pages
            // already collected and 3 images picked, countTxt steps through 3, 4 and 5, and the
            // thumbnail ends on the last pick. An unreadable item is logged and skipped without
            // stopping the loop.
            if (data.getClipData() != null) {
                try {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri imageUri = data.getClipData().getItemAt(i).getUri();
                        try {
                            Bitmap bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                            Log.e("SelectedImage", "Image added as Bitmap: " + bmp);
                            // One copy per clip item; addAll appends that single element.
                            ArrayList<Bitmap> copies = new ArrayList<>();
                            copies.add(BitmapUtils.copyBitmap(bmp));
                            if (currentMode == 1 || AppState.multiMode) {
                                this.capturedPages.addAll(copies);
                                this.llDone.setVisibility(View.VISIBLE);
                                this.countTxt.setText("" + this.capturedPages.size());
                                this.thumbnailImg.setImageBitmap(copies.get(copies.size() - 1));
                                this.llShow.setVisibility(View.GONE);
                                this.loadingSpin.setVisibility(View.GONE);
                            }
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e3) {
                    Log.e("PhotoScannerActivity", e3.getMessage());
                }
            }
        }
        // The cached source image is deleted first, on this success path and on the failure path
        // below alike, since uCrop has returned and no longer reads it.
        if (requestCode == UCROP_REQUEST && resultCode == RESULT_OK) {
            if (this.sourceUri != null) {
                getContentResolver().delete(this.sourceUri, null, null);
            }
            try {
                // uCrop reports the written file under this extra. The URI is resolved to a file
                // path, opened and decoded.
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {
                    FileInputStream fileInputStream;
                    try {
                        fileInputStream = new FileInputStream(new File(UriPathResolver.resolvePath(this, resultUri)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        fileInputStream = null;
                    }
                    // The decoded bitmap is stored and then replaced by a copy of itself. The copy
                    // is what DocumentLoadTask receives with action 4.
                    AppState.currentBitmap = BitmapUtils.copyBitmap(AppState.currentBitmap = BitmapFactory.decodeStream(fileInputStream));
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    new DocumentLoadTask(this, 4).execute(new Bitmap[]{AppState.currentBitmap});
                } else {
                    Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        }
        // 96 is the result code of a failed crop
        if (resultCode == 96) {
            if (this.sourceUri != null) {
                getContentResolver().delete(this.sourceUri, null, null);
            }
            try {
                // The crop error arrives as a serializable Throwable extra. A null data intent
                // throws here, and the catch ignores it.
                Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                if (cropError != null) {
                    Log.e("PhotoScannerActivity", "handleCropError: ", cropError);
                } else {
                    Log.e("PhotoScannerActivity", "handleCropError: " + cropError);
                }
            } catch (Exception ignored) {
            }
        }
        // CropDocsActivity leaves its result in AppState.currentBitmap; here it is appended as the
        // next batch page and shown as the thumbnail.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            this.capturedPages.add(AppState.currentBitmap);
            this.llDone.setVisibility(View.VISIBLE);
            this.countTxt.setText("" + this.capturedPages.size());
            this.thumbnailImg.setImageBitmap(AppState.currentBitmap);
            this.llShow.setVisibility(View.GONE);
        }
        // The picked PDF URI goes to FileLoader with an ActionRouter for action 16. The spinner
        // shows and the controls stay locked while it loads.
        if (requestCode == REQUEST_SELECT_PDF && resultCode == RESULT_OK) {
            this.loadingSpin.setVisibility(View.VISIBLE);
            this.disableCameraControls();
            new FileLoader(data.getData(), this, new ActionRouter(this, 16)).load();
        }
    }

    @Override
    public void onClick(View v) {
        // Unlike passport and single page, choosing double-sided applies at once, with no discard
        // prompt, and keeps existing pages. The hint is reset only when no page is held yet.
        if (v.getId() == R.id.double_btn) {
            AppState.docType = "Double";
            if (scannedImages.size() < 1) {
                scanHintText.setText(getString(R.string.scan_status_ready));
            }
            scanHintText.setVisibility(View.VISIBLE);
            imgCross3.setVisibility(View.GONE);
            singlePageBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
            doubleBtn.setBackground(getResources().getDrawable(R.drawable.bg_mode_selected));
            passportBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
            if (FeatureFlags.showModeGuide) modeGuideImg.setImageResource(R.drawable.guide_double_side);
            return;
        }

        if (v.getId() == R.id.passport_btn) {
            confirmScanMode(2);
            return;
        }
        if (v.getId() == R.id.single_page_btn) {
            confirmScanMode(0);
            return;
        }

        if (v.getId() == R.id.back_btn) {
            onBackPressed();
            return;
        }
        // Behaves like back from the crop layout: the last capture is dropped through
        // discardLastCapture.
        if (v.getId() == R.id.discard_btn) {
            cropLayout.setVisibility(View.GONE);
            previewLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            discardLastCapture();
            return;
        }
        if (v.getId() == R.id.back_to_crop_btn) {
            llBottom.setVisibility(View.GONE);
            cropLayout.setVisibility(View.VISIBLE);
            previewLayout.setVisibility(View.GONE);
            return;
        }
        if (v.getId() == R.id.color_btn) {
            selectColorFilter();
            return;
        }
        // In every mode but 5, the crop goes into a scannedImages slot. Double with both sides
        // held: slot 1 is replaced and IDCardPreviewActivity opens. Any other type outside single
        // page and passport, such as Double with one side: slot 0 is replaced and the camera bar
        // returns for the next side. Single page or passport: the list is reset to just the
        // cropped image and the preview opens. Each path acts only when cropImageView.e() returns
        // true.
        if (v.getId() == R.id.confirm_crop_btn) {
            try {
                if (currentMode != 5) {
                    Intent intent;
                    if (AppState.docType.equals("Double") && scannedImages.size() == 2) {
                        if (!cropImageView.e()) {
                            return;
                        }
                        AppState.currentBitmap = cropImageView.g();
                        scannedImages.remove(1);
                        scannedImages.add(1, AppState.currentBitmap);
                        Log.e("PhotoScannerActivity", "onPictureTaken: " + scannedImages.size());
                        intent = new Intent(this, IDCardPreviewActivity.class);
                    } else {
                        if (!AppState.docType.equals(getString(R.string.single_page)) && !AppState.docType.equals("Passport")) {
                            if (cropImageView.e()) {
                                AppState.currentBitmap = cropImageView.g();
                                scannedImages.remove(0);
                                scannedImages.add(0, AppState.currentBitmap);
                                Log.e("PhotoScannerActivity", "onPictureTaken: " + scannedImages.size());
                                llBottom.setVisibility(View.VISIBLE);
                                cropLayout.setVisibility(View.GONE);
                                previewLayout.setVisibility(View.GONE);
                            }
                            return;
                        }
                        if (!cropImageView.e()) {
                            return;
                        }
                        AppState.currentBitmap = cropImageView.g();
                        scannedImages.clear();
                        scannedImages.add(AppState.currentBitmap);
                        Log.e("PhotoScannerActivity", "onPictureTaken: " + scannedImages.size());
                        intent = new Intent(this, IDCardPreviewActivity.class);
                    }
                    startActivity(intent);
                    finish();
                } else if (cropImageView.e()) {
                    AppState.currentBitmap = cropImageView.g();
                    Intent textIntent = new Intent(this, ImageToTextActivity.class);
                    textIntent.putExtra("group_name", "Extracted Text");
                    startActivity(textIntent);
                    finish();
                }
            } catch (Exception ignored) {
            }
            return;
        }
        // Commits the filtered image, or the unfiltered one if there is no filter result, into the
        // slot being edited: slot 1 when both sides are held, otherwise slot 0. The screen then
        // returns to the crop layout, showing that image again.
        if (v.getId() == R.id.apply_filter_btn) {
            try {
                if ((AppState.currentBitmap = editedBitmap) == null) {
                    AppState.currentBitmap = originalBitmap;
                }
                if (scannedImages.size() == 2) {
                    scannedImages.remove(1);
                    scannedImages.add(1, AppState.currentBitmap);
                    Log.e("PhotoScannerActivity", "onPictureTaken: " + scannedImages.size());
                    llBottom.setVisibility(View.GONE);
                    Bitmap current = AppState.currentBitmap;
                    if (current != null) {
                        cropImageView.setImageToCrop(current);
                    }
                    cropLayout.setVisibility(View.VISIBLE);
                } else {
                    scannedImages.remove(0);
                    scannedImages.add(0, AppState.currentBitmap);
                    Log.e("PhotoScannerActivity", "onPictureTaken: " + scannedImages.size());
                    llBottom.setVisibility(View.GONE);
                    Bitmap current = AppState.currentBitmap;
                    if (current != null) {
                        cropImageView.setImageToCrop(current);
                    }
                    cropLayout.setVisibility(View.VISIBLE);
                }
                previewLayout.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            return;
        }
        // Opens the system document picker, limited to PDFs; the result arrives as
        // REQUEST_SELECT_PDF.
        if (v.getId() == R.id.pdf_btn) {
            Intent pdfIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pdfIntent.setType("application/pdf");
            startActivityForResult(pdfIntent, REQUEST_SELECT_PDF);
            return;
        }
        // Toggles the filter strip. Each opening refills the adapter from the preview's current
        // filter list; when the preview has no list, the strip stays hidden.
        if (v.getId() == R.id.filter_button) {
            try {
                if (rvFilter.getVisibility() == View.VISIBLE) {
                    rvFilter.setVisibility(View.GONE);
                } else {
                    if (cameraPreview != null && cameraPreview.getFilters() != null) {
                        stringListAdapter.items = cameraPreview.getFilters();
                        stringListAdapter.notifyDataSetChanged();
                        rvFilter.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ignored) {

            }
            return;
        }
        if (v.getId() == R.id.reset_crop_btn) {
            cropImageView.o();
            return;
        }
        // Chooses single or multiple selection by mode. Mode 1 follows the multi-mode toggle; mode
        // 2 always allows several; mode 3 allows several only for a double-sided scan with no
        // first side yet; modes 4 and 5 allow one; any other mode ignores the click. Example: mode
        // 3, docType Double, isDouble false gives multiple.
        if (v.getId() == R.id.gallery_btn) {
            Intent galleryIntent;
            if (currentMode == 1) {
                if (!AppState.multiMode) {
                    galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                } else {
                    galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
            } else if (currentMode == 2) {
                galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }

            else if (currentMode == 3) {
                if (AppState.docType.equals(getString(R.string.single_page)) || AppState.docType.equals("Passport") || isDouble) {
                    galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                } else {
                    galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
            }

            else if (currentMode == 5 || currentMode == 4) {
                galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            } else return;
            // The action is replaced with GET_CONTENT, while the multi-select extra and the images
            // URI from the constructor stay on the intent. Results come back under
            // REQUEST_CAPTURE_IMAGE.
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            galleryIntent.setType("image/*");
            startActivityForResult(galleryIntent, REQUEST_CAPTURE_IMAGE);
            return;
        }
        // Builds the settings popup. Its internal mPopup helper is looked up by reflection to call
        // setForceShowIcon(true). If the lookup or the call fails, the error is printed and the
        // menu still shows.
        if (v.getId() == R.id.settings_btn) {
            PopupMenu popup = new PopupMenu(this, v);
            // Force the popup menu to show item icons
            try {
                Field[] declaredFields = popup.getClass().getDeclaredFields();
                for (Field field : declaredFields) {
                    if (field.getName().equals("mPopup")) {
                        field.setAccessible(true);
                        Object menuHelper = field.get(popup);
                        Class.forName(menuHelper.getClass().getName()).getMethod("setForceShowIcon", boolean.class)
                                .invoke(menuHelper, Boolean.TRUE);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.getMenuInflater().inflate(R.menu.scanner_settings, popup.getMenu());
            // The checkboxes mirror the stored preferences. Both default to on, the same defaults
            // onMenuItemClick inverts from.
            try {
                popup.getMenu().findItem(R.id.menu_capture_sound)
                        .setChecked(((SharedPreferences) prefs.payload).getBoolean("capture_sound", true));
                popup.getMenu().findItem(R.id.menu_auto_focus)
                        .setChecked(((SharedPreferences) prefs.payload).getBoolean("auto_focus", true));
            } catch (Exception ignored) {
            }

            popup.setOnMenuItemClickListener(this);
            popup.show();
            return;
        }
        // Same pattern as selectColorFilter, but runs task 2 and marks the whole-image button.
        if (v.getId() == R.id.whole_img_btn) {
            try {
                showProgressDialog();
                AsyncTask.execute(new PhotoScannerTaskRunnable(this, 2));
                originalBtn.setBackgroundResource(R.drawable.bg_filter_normal);
                originalBtn.setTextColor(getResources().getColor(R.color.text_dark));
                colorBtn.setBackgroundResource(R.drawable.bg_filter_normal);
                colorBtn.setTextColor(getResources().getColor(R.color.text_dark));
                grayScaleBtn.setBackgroundResource(R.drawable.bg_filter_normal);
                grayScaleBtn.setTextColor(getResources().getColor(R.color.text_dark));
                wholeImgBtn.setBackgroundResource(R.drawable.bg_filter_selected);
                wholeImgBtn.setTextColor(getResources().getColor(R.color.text_highlight));
            } catch (Exception ignored) {
            }
            return;
        }
        // Restores the unfiltered image synchronously. editedBitmap is reset to originalBitmap, so
        // apply_filter_btn then commits the original. The dialog is shown and hidden within the
        // same call, and an OutOfMemoryError still closes it.
        if (v.getId() == R.id.original_btn) {
            try {
                showProgressDialog();
                Bitmap bitmap = editedBitmap = originalBitmap;
                photoView.setImageBitmap(bitmap);
                hideProgressDialog();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                hideProgressDialog();
            }
            originalBtn.setBackgroundResource(R.drawable.bg_filter_selected);
            originalBtn.setTextColor(getResources().getColor(R.color.text_highlight));
            colorBtn.setBackgroundResource(R.drawable.bg_filter_normal);
            colorBtn.setTextColor(getResources().getColor(R.color.text_dark));
            grayScaleBtn.setBackgroundResource(R.drawable.bg_filter_normal);
            grayScaleBtn.setTextColor(getResources().getColor(R.color.text_dark));
            wholeImgBtn.setBackgroundResource(R.drawable.bg_filter_normal);
            wholeImgBtn.setTextColor(getResources().getColor(R.color.text_dark));
            return;
        }
        if (v.getId() == R.id.retake_layout) {
            discardLastCapture();
            return;
        }
        // Same pattern as the other filter buttons, with task 1.
        if (v.getId() == R.id.gray_scale_btn) {
            showProgressDialog();
            AsyncTask.execute(new PhotoScannerTaskRunnable(this, 1));
            originalBtn.setBackgroundResource(R.drawable.bg_filter_normal);
            originalBtn.setTextColor(getResources().getColor(R.color.text_dark));
            colorBtn.setBackgroundResource(R.drawable.bg_filter_normal);
            colorBtn.setTextColor(getResources().getColor(R.color.text_dark));
            grayScaleBtn.setBackgroundResource(R.drawable.bg_filter_selected);
            grayScaleBtn.setTextColor(getResources().getColor(R.color.text_highlight));
            wholeImgBtn.setBackgroundResource(R.drawable.bg_filter_normal);
            wholeImgBtn.setTextColor(getResources().getColor(R.color.text_dark));
            return;
        }
        // isFrontCamera ^= true flips the flag and yields the new value. The running camera is
        // stopped and released before the other id is opened. If opening fails,
        // CameraHolder.camera and the preview's camera end up null and startPreview is still
        // attempted; exceptions are ignored.
        if (v.getId() == R.id.switch_camera_btn) {
            boolean front = isFrontCamera ^= true;
            CameraPreview preview = cameraPreview;
            try {
                preview.camera.stopPreview();
                preview.camera.release();
                Camera camera;
                if (front) {
                    CameraHolder.camera = null;
                    try {
                        CameraHolder.camera = Camera.open(1);
                    } catch (Exception ignored) {
                    }
                    camera = CameraHolder.camera;
                } else {
                    CameraHolder.camera = null;
                    try {
                        CameraHolder.camera = Camera.open(0);
                    } catch (Exception ignored) {
                    }
                    camera = CameraHolder.camera;
                }
                preview.camera = camera;
                preview.startPreview(preview.surfaceHolder);
            } catch (Exception ignored) {
            }
            return;
        }
        if (v.getId() == R.id.flash_btn) {
            toggleFlash(true);
            return;
        }
        // While isCapturingPage is true, the controls lock and a picture is requested, unless two
        // sides are already held with the document hint showing. A shared timestamp rejects a
        // second capture within 1000 ms of the last. With flash "on", the torch is lit and tasks 6
        // and 7 are posted at 500 ms and 1000 ms instead of calling takePicture here; other modes
        // call takePicture directly with CapturePictureCallback.
        if (v.getId() == R.id.capture_img) {
            if (isCapturingPage) {
                disableCameraControls();
                // Example: a two-sided scan with front and back both held shows this toast and
                // takes nothing.
                if (scanHintText.getText().equals(getString(R.string.scan_hint_document)) && scannedImages.size() == 2) {
                    Toast.makeText(this, getString(R.string.no_pages_scanned), Toast.LENGTH_SHORT).show();
                } else if (cameraPreview != null) {
                    loadingSpin.setVisibility(View.VISIBLE);
                    long currentTime = System.currentTimeMillis();
                    // Ignore repeated captures within one second
                    if (currentTime - com.bumptech.glide.LastCapture.timeMillis >= 1000) {
                        com.bumptech.glide.LastCapture.timeMillis = currentTime;
                        int flashMode = ((SharedPreferences) prefs.payload).getInt("flash_mode", 0);
                        flashBtn.setImageResource(flashIcons[flashMode]);
                        // Value 1 in flashModes is the value toggleFlash turns into "on".
                        if (flashModes[flashMode] == 1) {
                            cameraPreview.setFlashMode("torch");
                            new Handler().postDelayed(new PhotoScannerTaskRunnable(this, 6), 500);
                            new Handler().postDelayed(new PhotoScannerTaskRunnable(this, 7), 1000);
                        } else {
                            try {
                                CameraHolder.camera.takePicture(null, null, new CapturePictureCallback(this));
                            } catch (Exception ignored) {
                                // The spinner shown for this capture goes; task 0 re-enables the
                                // shutter.
                                loadingSpin.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Runs on every shutter click, even when nothing was captured, so later taps do
            // nothing until something sets the flag back to true.
            isCapturingPage = false;
            new Handler(Looper.getMainLooper()).postDelayed(new PhotoScannerTaskRunnable(this, 0), 2000);
            return;
        }
        // Takes the crop result, stores it as both the original and the edited image, switches to
        // the preview layout and selects the color button.
        if (v.getId() == R.id.crop_next_layout) {
            if (cropImageView.e()) {
                AppState.currentBitmap = cropImageView.g();
                llBottom.setVisibility(View.GONE);
                cropLayout.setVisibility(View.GONE);
                previewLayout.setVisibility(View.VISIBLE);
                Bitmap bitmap = AppState.currentBitmap;
                originalBitmap = bitmap;
                editedBitmap = bitmap;
                photoView.setImageBitmap(bitmap);
                selectColorFilter();
            }
            return;
        }
        // Turns the current image 90 degrees clockwise, recycles the old bitmap and loads the
        // rotated one into the crop view. A null AppState.currentBitmap throws on getWidth, and
        // the catch leaves everything unchanged.
        if (v.getId() == R.id.rotate_button) {
            try {
                Bitmap current = AppState.currentBitmap;
                Matrix matrix = new Matrix();
                matrix.postRotate(90.0F);
                Bitmap rotated = Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true);
                AppState.currentBitmap.recycle();
                System.gc();
                AppState.currentBitmap = rotated;
                if (rotated != null) {
                    cropImageView.setImageToCrop(rotated);
                    cropImageView.o();
                }
            } catch (Exception ignored) {
            }
            return;
        }
        // Multi mode is static state in AppState, so it persists into later visits. It decides
        // gallery multi-select in mode 1, whether clip picks are kept, and whether a mode 2 pick
        // opens the crop screen directly.
        if (v.getId() == R.id.on_btn) {
            AppState.multiMode = Boolean.TRUE;
            multiModeOnBtn.setBackground(getResources().getDrawable(R.drawable.bg_mode_selected));
            multiModeOffBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
            return;
        }
        if (v.getId() == R.id.off_btn) {
            AppState.multiMode = Boolean.FALSE;
            multiModeOffBtn.setBackground(getResources().getDrawable(R.drawable.bg_mode_selected));
            multiModeOnBtn.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));
            return;
        }

        // Hands the current bitmap to ImageStagingTask.
        if (v.getId() == R.id.ll_done) {
            new ImageStagingTask(this).execute(AppState.currentBitmap);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_scanner);
        typeSelector = findViewById(R.id.type_selector);
        frameLayout = findViewById(R.id.frame_layout);
        RelativeLayout modeBar = findViewById(R.id.mode_bar);
        doubleBtn = findViewById(R.id.double_btn);
        passportBtn = findViewById(R.id.passport_btn);
        singlePageBtn = findViewById(R.id.single_page_btn);
        ImageView backBtn = findViewById(R.id.back_btn);
        ImageView discardBtn = findViewById(R.id.discard_btn);
        ImageView backToCropBtn = findViewById(R.id.back_to_crop_btn);
        cropImageView = findViewById(R.id.crop_image_view);
        photoView = findViewById(R.id.photo_view);
        modeGuideImg = findViewById(R.id.mode_guide_img);
        colorBtn = findViewById(R.id.color_btn);
        ImageView confirmCropBtn = findViewById(R.id.confirm_crop_btn);
        ImageView applyFilterBtn = findViewById(R.id.apply_filter_btn);
        pdfBtn = findViewById(R.id.pdf_btn);
        ImageView filterButton = findViewById(R.id.filter_button);
        ImageView resetCropBtn = findViewById(R.id.reset_crop_btn);
        galleryBtn = findViewById(R.id.gallery_btn);
        ImageView settingsBtn = findViewById(R.id.settings_btn);
        wholeImgBtn = findViewById(R.id.whole_img_btn);
        originalBtn = findViewById(R.id.original_btn);
        imgCross3 = findViewById(R.id.img_cross3);
        thumbnailImg = findViewById(R.id.thumbnail_img);
        LinearLayout retakeLayout = findViewById(R.id.retake_layout);
        grayScaleBtn = findViewById(R.id.gray_scale_btn);
        ImageView switchCameraBtn = findViewById(R.id.switch_camera_btn);
        flashBtn = findViewById(R.id.flash_btn);
        captureImg = findViewById(R.id.capture_img);
        LinearLayout topBar = findViewById(R.id.top_bar);
        LinearLayout scanerSwitchLayout = findViewById(R.id.scaner_switch_layout);
        llBottom = findViewById(R.id.ll_bottom);
        llIDCard = findViewById(R.id.ll_idcard);
        cropLayout = findViewById(R.id.crop_layout);
        LinearLayout cropNextLayout = findViewById(R.id.crop_next_layout);
        previewLayout = findViewById(R.id.preview_layout);
        LinearLayout rotateButton = findViewById(R.id.rotate_button);
        cameraPreview = findViewById(R.id.cp);
        multiModeOnBtn = findViewById(R.id.on_btn);
        multiModeOffBtn = findViewById(R.id.off_btn);
        RelativeLayout taskControls = findViewById(R.id.task_controls);
        LinearLayout bottomControls = findViewById(R.id.bottom_controls);
        loadingSpin = findViewById(R.id.progress_bar);
        llFreeScan = findViewById(R.id.ll_free_scan);
        llPasportScan = findViewById(R.id.ll_pasport_scan);
        llShow = findViewById(R.id.ll_show);
        llScanner = findViewById(R.id.ll_scanner);
        llBarcodeScanner = findViewById(R.id.ll_barcode_scanner);
        llDone = findViewById(R.id.ll_done);
        llPDF = findViewById(R.id.ll_pdf);
        llSwitchCamera = findViewById(R.id.ll_switch_camera);
        llCameraOn = findViewById(R.id.ll_camera_on);
        llidScan = findViewById(R.id.llid_scan);
        rvFilter = findViewById(R.id.rv_filter);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        countTxt = findViewById(R.id.count_txt);
        Button btnAllow = findViewById(R.id.btn_allow);
        Button btnLater = findViewById(R.id.btn_later);
        Button btnCancel = findViewById(R.id.btn_cancel);
        scanHintText = findViewById(R.id.txt_scan1);
        documentDatabase = new DocumentDatabase(this, 0);
        prefs = new AppPreferences(this);
        orientationListener = new OrientationListener(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The mode the Documents or Tools shortcut chose before starting this screen.
        currentMode = ScanMode.current;

        try {
            AppState.isGroupDoc = false;
            if (getIntent() != null) {
                AppState.isGroupDoc = getIntent().getBooleanExtra("isGroupDoc", false);
            }
            // The % 3 keeps the icon index inside the three-entry array even if a larger value was
            // stored.
            flashBtn.setImageResource(flashIcons[((SharedPreferences) prefs.payload).getInt("flash_mode", 0) % 3]);
        } catch (Exception ignored) {
        }
        rvFilter.setHasFixedSize(true);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The filter strip starts empty with the first entry selected; filter_button fills it from
        // the camera preview.
        ArrayList filters = new ArrayList<>();
        StringListAdapter filterAdapter = new StringListAdapter();
        filterAdapter.selectedIndex = 0;
        filterAdapter.activity = this;
        filterAdapter.items = filters;
        stringListAdapter = filterAdapter;
        rvFilter.setAdapter(filterAdapter);
        try {
            getWindow().setStatusBarColor(getResources().getColor(R.color.mode_button_normal));
        } catch (Exception ignored) {
        }
        // Six document-type labels for the horizontal selector. The item listener, the scroll
        // listener and the starting position are wired below from AppPreferences,
        // DocTypeScrollListener and OptionsAdapter.selectedIndex.
        ArrayList<String> items = new ArrayList<>(Arrays.asList(getString(R.string.doc_type_id_card), getString(R.string.doc_type_document), getString(R.string.doc_type_book), getString(R.string.doc_type_business_card), getString(R.string.doc_type_passport), getString(R.string.doc_type_photo)));
        typeSelector.setSlideOnFling(true);
        AppPreferences itemClickHandler = new AppPreferences(this, 14);
        OptionsAdapter adapter = new OptionsAdapter(0);
        adapter.items = items;
        adapter.listener = itemClickHandler;
        optionsAdapter = adapter;
        typeSelector.setAdapter(adapter);
        typeSelector.Q0.add(new DocTypeScrollListener(this));
        typeSelector.d0(OptionsAdapter.selectedIndex);
        typeSelector.setItemTransitionTimeMillis(150);
        // minScale 0.8 plus maxScaleDiff 0.19999999 adds up to about 1.0.
        ItemTransformer transformer = new ItemTransformer();
        transformer.pivotX = new Pivot(0, -1, 6);
        transformer.pivotY = new Pivot(1, -1, 6);
        transformer.minScale = 0.8F;
        transformer.maxScaleDiff = 0.19999999F;
        typeSelector.setItemTransformer(transformer);
        // scannedImages is static, so pages from an earlier visit are cleared here. The screen
        // always starts as a double-sided scan, with Done hidden until a batch page exists.
        scannedImages.clear();
        AppState.docType = "Double";
        scanHintText.setVisibility(View.VISIBLE);
        llDone.setVisibility(View.INVISIBLE);
        rvFilter.setVisibility(View.GONE);
        cropLayout.setVisibility(View.GONE);
        if (FeatureFlags.showModeGuide) modeGuideImg.setImageResource(R.drawable.guide_double_side);
        View unselectedSetting;
        // The multi-mode buttons reflect the static setting carried over from earlier visits: one
        // gets the selected drawable and the other the plain color.
        if (AppState.multiMode) {
            multiModeOnBtn.setBackground(getResources().getDrawable(R.drawable.bg_mode_selected));
            unselectedSetting = multiModeOffBtn;
        } else {
            multiModeOffBtn.setBackground(getResources().getDrawable(R.drawable.bg_mode_selected));
            unselectedSetting = multiModeOnBtn;
        }
        unselectedSetting.setBackgroundColor(getResources().getColor(R.color.mode_button_normal));

        // Taps on the preview surface go to PreviewClickListener, not to onClick.
        cameraPreview.setOnClickListener(new PreviewClickListener(this));
        try {
            // Only when the permission is granted are tasks 3 and 4 posted,
            // at 500 ms and 800 ms; otherwise a message is shown and the camera is not started
            // from here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.camera_permission_needed), Toast.LENGTH_LONG).show();
            } else {
                new Handler().postDelayed(new PhotoScannerTaskRunnable(this, 3), 500);
                new Handler().postDelayed(new PhotoScannerTaskRunnable(this, 4), 800);
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_capture_sound) {
                boolean enabled = !((SharedPreferences) prefs.payload).getBoolean("capture_sound", true);
                SharedPreferences.Editor editor = ((SharedPreferences) prefs.payload).edit();
                editor.putBoolean("capture_sound", enabled);
                editor.apply();
                item.setChecked(enabled);
                CameraHolder.camera.enableShutterSound(enabled);
            } else if (item.getItemId() == R.id.menu_auto_focus) {
                boolean enabled = !((SharedPreferences) prefs.payload).getBoolean("auto_focus", true);
                SharedPreferences.Editor editor = ((SharedPreferences) prefs.payload).edit();
                editor.putBoolean("auto_focus", enabled);
                editor.apply();
                item.setChecked(enabled);
                cameraPreview.setAutoFocus(enabled);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        if (cropLayout.getVisibility() == View.VISIBLE) {
            cropLayout.setVisibility(View.GONE);
            previewLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            discardLastCapture();
        } else if (previewLayout.getVisibility() == View.VISIBLE) {
            llBottom.setVisibility(View.GONE);
            cropLayout.setVisibility(View.VISIBLE);
            previewLayout.setVisibility(View.GONE);
        } else if (scannedImages.size() <= 0 && capturedPages.size() <= 0) {
            leaveToGroupOrFinish();
        } else {
            Dialog dialog = new Dialog(this, R.style.RoundedDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_change_mode);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            TextView txtSave = dialog.findViewById(R.id.txt_save);
            txtSave.setOnClickListener(new DialogCancelClickListener(this, dialog));
            ImageView imgClose = dialog.findViewById(R.id.close_image);
            imgClose.setOnClickListener(new DialogCloseClickListener(dialog));
            dialog.show();
        }
    }

    @Override
    public final void onPause() {
        // The accelerometer listener is registered only between onResume and onPause, so
        // deviceRotation is not updated while the screen is in the background.
        sensorManager.unregisterListener(orientationListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preview is restarted on every resume, including the first.
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        restartPreview();
    }

    // Handles the promo panels' buttons. Allow clears the scan promo flag, unlocks the controls
    // and swaps the passport panel for the free-scan one. Later does nothing. Cancel clears the
    // mode guide flag, unlocks the controls and hides the ID card panel. Both flags are static on
    // FeatureFlags, so they stay cleared for the rest of the process.
    public void onStartScan(View view) {
        if (view.getId() == R.id.btn_allow) {
            FeatureFlags.showScanPromo = false;
            enableCameraControls();
            llPasportScan.setVisibility(View.GONE);
            llFreeScan.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.btn_later) {
            return;
        } else if (view.getId() == R.id.btn_cancel) {
            FeatureFlags.showModeGuide = false;
            enableCameraControls();
            llIDCard.setVisibility(View.GONE);
        }
    }

    // Counterpart of slideUpAnimation; both load their animation resource anew on every call.
    public void slideDownAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down));
        view.setVisibility(View.GONE);
    }

    public void slideUpAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
        view.setVisibility(View.VISIBLE);
    }

}
