/*
 * Exercises PhotoScannerActivity under Robolectric with native graphics and two shadows. One is
 * PictureCamera, whose static nextPicture capture() fills with the JPEG the next shot should
 * deliver; the other is PhoneMediaStore. open() sets the static ScanMode.current before building
 * the activity, then createSurface advances the looper and fires the preview holder's
 * surfaceCreated callbacks by hand. capture() taps the shutter and waits on
 * AppState.currentBitmap, which the background capture fills. Because so much state is static,
 * tearDown restores the modes, flags, lists and camera that the tests change.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.camera.CameraHolder;
import app.scan.AppState;
import app.ui.adapter.OptionsAdapter;
import config.FeatureFlags;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import scanning.ScanMode;
import start.PhoneMediaStore;
import start.PictureCamera;

/** The scanner: camera capture and its controls, ID card modes, gallery, crop view and filters, batch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PictureCamera.class, PhoneMediaStore.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScannerActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built in the test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Cleared before every test; the double-sided test also clears it between shots.
        com.bumptech.glide.LastCapture.timeMillis = 0;
    }

    @After
    public void tearDown() {
        // Resets every static these tests change, so no test starts in another's mode, type, batch
        // or camera state.
        ScanMode.current = 1;
        OptionsAdapter.selectedIndex = 1;
        AppState.multiMode = false;
        AppState.docType = "";
        AppState.currentBitmap = null;
        AppState.scanMode = "Group";
        AppState.isGroupDoc = false;
        GroupDocumentActivity.currentGroup = null;
        PhotoScannerActivity.scannedImages.clear();
        // An empty array, not null, for the next shot.
        PictureCamera.nextPicture = new byte[0];
        CameraHolder.camera = null;
        FeatureFlags.showScanPromo = true;
        FeatureFlags.showModeGuide = true;
    }

    /** A page: left half red, right half blue. */
    static Bitmap page(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // clipRect limits the second fill to the right half, x from width/2 to width; for a page
        // 200 wide that is 100..200.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        return bitmap;
    }

    static boolean isRed(int pixel) {
        // Loose bounds, red above 200 and blue below 60, so JPEG blurring still counts as red.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    static Bitmap decode(String path) throws java.io.IOException {
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 95 keeps the two halves close enough to their colours for isRed after decoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 20 ms, about 20 seconds. Each round runs main-thread work, then
        // sleeps for background threads. The final idle and assert fail the test if the condition
        // never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens the scanner in a mode and lets the system create the preview surface. */
    private PhotoScannerActivity open(int mode) {
        ScanMode.current = mode;
        PhotoScannerActivity activity = Robolectric.buildActivity(PhotoScannerActivity.class,
                new Intent(app, PhotoScannerActivity.class)).setup().get();
        createSurface(activity);
        return activity;
    }

    /** What the system does once the window shows: the preview surface exists, its callbacks hear it. */
    static void createSurface(PhotoScannerActivity activity) {
        // A second of looper time lets the work queued when the window shows run before the
        // surface is announced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric creates no surface on its own, so each registered callback is told of one by
        // hand, as the system would do.
        for (SurfaceHolder.Callback callback : shadowOf(activity.cameraPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.cameraPreview.getHolder());
        }
    }

    /** The activity started for a result, taken off both of the shadow's lists. */
    static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        // startActivityForResult is recorded on both the for-result list and the plain started
        // list. Popping both keeps a later getNextStartedActivity from returning this same intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        return request;
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void capture(PhotoScannerActivity activity, Bitmap picture) throws InterruptedException {
        PictureCamera.nextPicture = jpeg(picture);
        // Other screens' tests leave a bitmap here; the wait below is for this picture's.
        AppState.currentBitmap = null;
        tap(activity, R.id.capture_img);
        // The captured picture is handled off the main thread, so the test polls until the bitmap
        // appears.
        waitFor(() -> AppState.currentBitmap != null);
    }

    @Test
    public void capturedPageGoesToTheCropScreen() throws Exception {
        PhotoScannerActivity activity = open(1);
        // The camera exists once the surface callbacks have run.
        assertNotNull(CameraHolder.camera);
        capture(activity, page(200, 300));

        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropDocsActivity.class.getName(), crop.getComponent().getClassName());
        // The default passed here is true, so false proves the extra was set to false.
        assertFalse(crop.getBooleanExtra("isMultiMode", true));
        // Same 200 width as the page, and the halves stay in place: x 20 is red, x 180 is not.
        assertEquals(200, AppState.currentBitmap.getWidth());
        assertTrue(isRed(AppState.currentBitmap.getPixel(20, 150)));
        assertFalse(isRed(AppState.currentBitmap.getPixel(180, 150)));
    }

    @Test
    public void homeScanAfterTextRecognitionCapturesAPage() throws Exception {
        // Starts with mode 5 still set, as after text recognition.
        ScanMode.current = 5;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btnScan starts the scanner for a result; the scanner is built from that intent.
        tap(main, R.id.btnScan);
        PhotoScannerActivity activity = Robolectric.buildActivity(PhotoScannerActivity.class,
                nextForResult(main).intent).setup().get();
        createSurface(activity);
        capture(activity, page(200, 300));
        assertEquals(CropDocsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flashSwitchCameraSoundAndFocus() throws Exception {
        PhotoScannerActivity activity = open(1);
        // The preferences sit in the payload field of prefs.
        SharedPreferences prefs = (SharedPreferences) activity.prefs.payload;
        // Two taps step the stored flash mode from its default 0 to 2, which the camera reports as
        // "on".
        tap(activity, R.id.flash_btn);
        tap(activity, R.id.flash_btn);
        assertEquals(2, prefs.getInt("flash_mode", 0));
        assertEquals("on", activity.cameraPreview.camera.getParameters().getFlashMode());

        tap(activity, R.id.switch_camera_btn);
        // Switching reopens the camera with id 1.
        assertEquals(1, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
        assertNotNull(activity.cameraPreview.camera);

        tap(activity, R.id.settings_btn);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        // The menu listener is called directly for both items; each turns its preference from the
        // default true to false.
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.menu_capture_sound));
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.menu_auto_focus));
        assertFalse(prefs.getBoolean("capture_sound", true));
        assertFalse(prefs.getBoolean("auto_focus", true));
        // With auto focus turned off, no focus helper is kept.
        assertEquals(null, activity.cameraPreview.autoFocusHelper);
    }

    @Test
    public void colourEffectIsSetOnTheCamera() throws Exception {
        PhotoScannerActivity activity = open(1);
        Camera.Parameters parameters = activity.cameraPreview.camera.getParameters();
        // The supported effects are set by hand so the filter list has entries to map; the second
        // entry is expected to be "mono".
        parameters.set("effect-values", "none,mono,negative");
        activity.cameraPreview.camera.setParameters(parameters);

        tap(activity, R.id.filter_button);
        assertEquals(View.VISIBLE, activity.rvFilter.getVisibility());
        // The RecyclerView has no children until it is measured and laid out, so 1080 pixels of
        // width are given.
        layOut(activity.rvFilter, 1080);
        activity.rvFilter.getChildAt(1).performClick();
        assertEquals("mono", activity.cameraPreview.camera.getParameters().getColorEffect());
    }

    private static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 200);
    }

    @Test
    public void tappedDocumentTypeSlidesIntoViewAndIsHighlighted() throws Exception {
        PhotoScannerActivity activity = open(1);
        layOut(activity.typeSelector, 1080);
        // A selector as wide as the middle of its third row, so that row is cut off.
        View third = activity.typeSelector.getChildAt(2);
        // The midpoint of the third child; laying out at that width leaves that item half shown.
        int width = (third.getLeft() + third.getRight()) / 2;
        layOut(activity.typeSelector, width);
        androidx.recyclerview.widget.LinearLayoutManager manager =
                (androidx.recyclerview.widget.LinearLayoutManager) activity.typeSelector.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        assertTrue("the last shown type is cut off", manager.findLastCompletelyVisibleItemPosition() < last);
        // Taps the text of the last child, the item that is only partly shown.
        activity.typeSelector.getChildAt(activity.typeSelector.getChildCount() - 1).findViewById(R.id.text).performClick();
        // Twenty rounds of 50 ms, with a fresh layout each time because Robolectric doesn't lay
        // out by itself, let the smooth scroll run to its end.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            layOut(activity.typeSelector, width);
        }
        // The tapped item is now fully visible and selected, and its text is yellow.
        assertTrue(manager.findLastCompletelyVisibleItemPosition() >= last);
        assertEquals(last, OptionsAdapter.selectedIndex);
        assertEquals(Color.YELLOW, ((TextView) manager.findViewByPosition(last).findViewById(R.id.text)).getCurrentTextColor());
    }

    @Test
    public void idCardModesAskBeforeDroppingPages() throws Exception {
        PhotoScannerActivity activity = open(3);
        tap(activity, R.id.passport_btn);
        assertEquals("Passport", AppState.docType);
        capture(activity, page(200, 300));
        // In ID card mode the capture stays on this screen: one image is held and the crop view is
        // shown.
        assertEquals(1, PhotoScannerActivity.scannedImages.size());
        assertEquals(View.VISIBLE, activity.cropLayout.getVisibility());

        tap(activity, R.id.single_page_btn);
        // Changing type while a page is held asks first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming sets the new type and drops the held page.
        dialog.findViewById(R.id.txt_save).performClick();
        assertEquals(activity.getString(2131952099), AppState.docType);
        assertEquals(0, PhotoScannerActivity.scannedImages.size());
        tap(activity, R.id.double_btn);
        assertEquals("Double", AppState.docType);
    }

    @Test
    public void doubleSidedCardTakesTwoSidesThenOpensTheCardPage() throws Exception {
        PhotoScannerActivity activity = open(3);
        // Double is the type the ID card mode starts with.
        assertEquals("Double", AppState.docType);
        capture(activity, page(300, 200));
        // Confirming the first side returns to the camera bar for the second.
        tap(activity, R.id.confirm_crop_btn);
        assertEquals(View.VISIBLE, activity.llBottom.getVisibility());

        // Time is advanced and the last-capture time cleared before each further shot, as setUp
        // does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        com.bumptech.glide.LastCapture.timeMillis = 0;
        capture(activity, page(300, 200));
        assertEquals(2, PhotoScannerActivity.scannedImages.size());
        // A third picture is refused while both sides are held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        com.bumptech.glide.LastCapture.timeMillis = 0;
        tap(activity, R.id.capture_img);
        // The refused shot shows the no_pages_scanned toast.
        assertEquals(activity.getString(R.string.no_pages_scanned), ShadowToast.getTextOfLatestToast());

        // Confirming with both sides held opens IDCardPreviewActivity, keeps both images and
        // finishes.
        tap(activity, R.id.confirm_crop_btn);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(IDCardPreviewActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(2, PhotoScannerActivity.scannedImages.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiPageModeKeepsCroppedPagesInTheBatch() throws Exception {
        PhotoScannerActivity activity = open(1);
        tap(activity, R.id.on_btn);
        assertTrue(AppState.multiMode);
        capture(activity, page(200, 300));
        // In multi mode the crop screen is started for a result and the scanner stays open.
        ShadowActivity.IntentForResult crop = nextForResult(activity);
        assertTrue(crop.intent.getBooleanExtra("isMultiMode", false));
        assertFalse(activity.isFinishing());
        // RESULT_OK, even with no data, adds the page to the batch, and the counter then shows 1.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.capturedPages.size());
        assertEquals("1", activity.countTxt.getText().toString());
        tap(activity, R.id.off_btn);
        assertFalse(AppState.multiMode);
    }

    private Uri file(String name, byte[] bytes) throws Exception {
        // Written to the cache folder and passed as a file Uri.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void galleryImageGoesToTheCropScreen() throws Exception {
        PhotoScannerActivity activity = open(1);
        tap(activity, R.id.gallery_btn);
        ShadowActivity.IntentForResult pick = nextForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A 120x160 JPEG returned as the gallery's pick.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(file("picked.jpg", jpeg(page(120, 160)))));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropDocsActivity.class.getName(), crop.getComponent().getClassName());
        // The decoded image keeps its 120 width; in mode 1 the scanner finishes after starting the
        // crop screen.
        assertEquals(120, AppState.currentBitmap.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryImageStaysForTheCropOfTextAndIdCardModes() throws Exception {
        // Both modes run in one test, and the static scannedImages isn't cleared between them.
        for (int mode : new int[] {5, 3}) {
            PhotoScannerActivity activity = open(mode);
            tap(activity, R.id.gallery_btn);
            shadowOf(activity).receiveResult(nextForResult(activity).intent, Activity.RESULT_OK,
                    new Intent().setData(file("picked.jpg", jpeg(page(120, 160)))));

            // Nothing is started; the picked image is shown in this screen's crop view instead.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            assertEquals(View.VISIBLE, activity.cropLayout.getVisibility());
        }
        // The double-sided card (the mode's default) holds the picked image as its first side.
        assertEquals(1, PhotoScannerActivity.scannedImages.size());
    }

    // Two empty pages of PDFBox's default size, saved to bytes.
    static byte[] twoPagePdf() throws Exception {
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    private PhotoScannerActivity withImportedPdf() throws Exception {
        PhotoScannerActivity activity = open(1);
        tap(activity, R.id.pdf_btn);
        ShadowActivity.IntentForResult pick = nextForResult(activity);
        // PDFs are picked with ACTION_OPEN_DOCUMENT, while gallery images use ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(file("two.pdf", twoPagePdf())));
        // The pages are rendered in the background; this waits until both are in capturedPages.
        waitFor(() -> activity.capturedPages.size() == 2);
        return activity;
    }

    @Test
    public void importedPdfPagesJoinTheBatch() throws Exception {
        PhotoScannerActivity activity = withImportedPdf();
        assertEquals(2, activity.capturedPages.size());
        assertEquals("2", activity.countTxt.getText().toString());
        // With pages in the batch, the done control is shown.
        assertEquals(View.VISIBLE, activity.llDone.getVisibility());
    }

    /** ID card mode: a captured side waits in the crop view. */
    private PhotoScannerActivity withSideInCropView() throws Exception {
        PhotoScannerActivity activity = open(3);
        tap(activity, R.id.passport_btn);
        capture(activity, page(200, 300));
        return activity;
    }

    @Test
    public void cropRotateAndReset() throws Exception {
        PhotoScannerActivity activity = withSideInCropView();
        // A quarter turn makes the 200x300 side 300 wide.
        tap(activity, R.id.rotate_button);
        assertEquals(300, AppState.currentBitmap.getWidth());
        // Reset gives the full-image crop points, kept for comparison below.
        tap(activity, R.id.reset_crop_btn);
        Point[] full = activity.cropImageView.getCropPoints();
        // Rotated clockwise: the red half is now on top.
        activity.cropImageView.setCropPoints(new Point[] {new Point(0, 0), new Point(300, 0),
                new Point(300, 100), new Point(0, 100)});
        tap(activity, R.id.reset_crop_btn);
        // Resetting after a custom crop restores the full height at the third corner.
        assertEquals(full[2].y, activity.cropImageView.getCropPoints()[2].y);
        activity.cropImageView.setCropPoints(new Point[] {new Point(0, 0), new Point(300, 0),
                new Point(300, 100), new Point(0, 100)});
        // Next crops to the top 100 rows. After rotation the red half is on top, so the result is
        // under 150 high and red at its centre.
        tap(activity, R.id.crop_next_layout);
        Bitmap cropped = AppState.currentBitmap;
        assertEquals(View.VISIBLE, activity.previewLayout.getVisibility());
        assertTrue(cropped.getHeight() < 150);
        assertTrue(isRed(cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2)));
    }

    @Test
    public void enhanceFiltersChangeThePixelsAndApplyReplacesTheSide() throws Exception {
        PhotoScannerActivity activity = withSideInCropView();
        // Reset first so the whole side goes to the preview.
        tap(activity, R.id.reset_crop_btn);
        tap(activity, R.id.crop_next_layout);
        // The preview's own colour filter runs first; a person can't tap past its progress dialog.
        waitFor(() -> !activity.progressDialog.isShowing());
        Bitmap original = activity.originalBitmap;
        tap(activity, R.id.gray_scale_btn);
        waitFor(() -> !activity.progressDialog.isShowing());
        // Grey scale makes R, G and B equal at a pixel that was red.
        int gray = activity.editedBitmap.getPixel(20, 150);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        tap(activity, R.id.whole_img_btn);
        waitFor(() -> !activity.progressDialog.isShowing());
        // The whole-image filter leaves the blue side pure black or pure white.
        int bw = activity.editedBitmap.getPixel(180, 150);
        assertTrue(bw == Color.BLACK || bw == Color.WHITE);
        tap(activity, R.id.original_btn);
        // Original restores the very bitmap object kept before any filtering.
        assertEquals(original, activity.editedBitmap);
        tap(activity, R.id.whole_img_btn);
        waitFor(() -> !activity.progressDialog.isShowing());
        // Apply puts the edited bitmap in place of the held side and returns to the crop view.
        tap(activity, R.id.apply_filter_btn);
        assertEquals(activity.editedBitmap, PhotoScannerActivity.scannedImages.get(0));
        assertEquals(View.VISIBLE, activity.cropLayout.getVisibility());
    }

    @Test
    public void retakeDropsTheCapture() throws Exception {
        PhotoScannerActivity activity = withSideInCropView();
        // Retake drops the held side, hides the crop view and shows the camera bar again.
        tap(activity, R.id.retake_layout);
        assertEquals(0, PhotoScannerActivity.scannedImages.size());
        assertEquals(View.GONE, activity.cropLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.llBottom.getVisibility());
    }

    private static int rowCount(android.database.sqlite.SQLiteOpenHelper db, String sql, String... args) {
        // Only the number of rows the query returns is used; try-with-resources closes the cursor.
        try (android.database.Cursor cursor = db.getReadableDatabase().rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }

    @Test
    public void freeCropSavesThePageIntoANewDocument() throws Exception {
        PhotoScannerActivity activity = open(4);
        capture(activity, page(200, 300));
        // Mode 4 sends the capture to UCropActivity for a result instead of this screen's crop
        // view.
        ShadowActivity.IntentForResult request = nextForResult(activity);
        assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // Built from the requested intent; its crop is then set to the left 100 columns, the red
        // half of the 200-wide page.
        com.yalantis.ucrop.UCropActivity ucrop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class,
                request.intent).setup().get();
        ucrop.cropView.setCropPoints(new Point[] {new Point(0, 0), new Point(100, 0),
                new Point(100, 300), new Point(0, 300)});
        ucrop.doneButton.performClick();
        // UCrop's result code and intent are passed back as the scanner's activity result.
        shadowOf(activity).receiveResult(request.intent, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        // Saving runs in the background; this waits until something is started, without popping
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), group.getComponent().getClassName());
        String name = group.getStringExtra("current_group");
        // A separate DocumentDatabase is opened to check that exactly one AllDocs row carries the
        // new group's name.
        app.database.DocumentDatabase db = new app.database.DocumentDatabase(app, 0);
        assertEquals(1, rowCount(db, "SELECT * FROM AllDocs WHERE name = ?", name));
        String path = db.getGroupDocuments(name).get(0).path;
        // The saved page is 100 wide and red, the left half that was cropped.
        Bitmap saved = decode(path);
        assertEquals(100, saved.getWidth());
        assertTrue(isRed(saved.getPixel(50, 150)));
    }

    @Test
    public void finishedBatchIsSavedAndOpensThePageEditor() throws Exception {
        PhotoScannerActivity activity = withImportedPdf();
        tap(activity, R.id.ll_done);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedEditDocumentActivity.class.getName(), editor.getComponent().getClassName());
        String name = editor.getStringExtra("edit_doc_group_name");
        app.database.DocumentDatabase db = new app.database.DocumentDatabase(app, 0);
        assertEquals(1, rowCount(db, "SELECT * FROM AllDocs WHERE name = ?", name));
        // Both pages of the imported PDF are saved under the group, and the second page's file
        // isn't empty.
        assertEquals(2, db.getGroupDocuments(name).size());
        assertTrue(new File(db.getGroupDocuments(name).get(1).path).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBatchThatCannotBeSavedMakesNoDocument() throws Exception {
        PhotoScannerActivity activity = withImportedPdf();
        // Blocks the folder pages are saved to, using a helper from another test class. Saving the
        // batch then fails, the activity still finishes, and no AllDocs row is written.
        SavedDocumentPreviewActivityTest.blockDocumentsFolder(app);
        tap(activity, R.id.ll_done);
        waitFor(activity::isFinishing);
        assertEquals(0, rowCount(new app.database.DocumentDatabase(app, 0), "SELECT * FROM AllDocs"));
    }

    @Test
    public void leavingWithPagesAsksAndReturnsToTheDocument() throws Exception {
        // The scanner is opened from the group "Receipts", which leaving should return to.
        GroupDocumentActivity.currentGroup = "Receipts";
        ScanMode.current = 1;
        PhotoScannerActivity activity = Robolectric.buildActivity(PhotoScannerActivity.class,
                new Intent(app, PhotoScannerActivity.class).putExtra("isGroupDoc", true)).setup().get();
        createSurface(activity);
        tap(activity, R.id.on_btn);
        capture(activity, page(50, 50));
        shadowOf(activity).receiveResult(nextForResult(activity).intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.capturedPages.size());
        // Back with a page in the batch asks first instead of finishing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Confirming the dialog reopens the group by its name and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_save).performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals("Receipts", group.getStringExtra("current_group"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guidesAreDismissed() throws Exception {
        PhotoScannerActivity activity = open(1);
        // Cancel on the mode guide turns its flag off and hides the ID card guide.
        tap(activity, R.id.btn_cancel);
        assertFalse(FeatureFlags.showModeGuide);
        assertEquals(View.GONE, activity.llIDCard.getVisibility());
        // Allow on the promo turns its flag off and shows the free-scan view.
        tap(activity, R.id.btn_allow);
        assertFalse(FeatureFlags.showScanPromo);
        assertEquals(View.VISIBLE, activity.llFreeScan.getVisibility());
    }
}
