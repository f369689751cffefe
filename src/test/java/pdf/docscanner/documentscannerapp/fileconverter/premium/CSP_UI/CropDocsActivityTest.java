/*
 * Robolectric tests of CropDocsActivity, run the way the scanner opens it. Each test puts a page
 * in AppState.currentBitmap, presses buttons found by their label and reads the activity's fields:
 * cropImageView, croppedBitmap, sourceBitmap, filteredBitmap and progressDialog. Filters,
 * brightness and saves finish off the main thread, so the tests poll with waitFor from
 * PhotoScannerActivityTest, which also supplies page, isRed and decode. Saved pages are checked
 * through DocumentDatabase. The static AppState and GroupDocumentActivity fields are shared
 * between tests, so tearDown resets them.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.decode;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.isRed;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.page;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import app.database.DocumentDatabase;
import app.scan.AppState;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The crop screen: corner crop and reset, enhance filters and brightness, save, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropDocsActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // These statics outlive each test; restoring the defaults the tests assume (group mode, no
        // open group) keeps one test's Single mode or group from steering another test's save.
        AppState.currentBitmap = null;
        AppState.scanMode = "Group";
        AppState.isGroupDoc = false;
        GroupDocumentActivity.currentGroup = null;
    }

    /** Opens the crop screen as the scanner does, on a 200x300 page: left half red, right blue. */
    private CropDocsActivity open(boolean multiMode) {
        AppState.currentBitmap = page(200, 300);
        CropDocsActivity activity = Robolectric.buildActivity(CropDocsActivity.class,
                new Intent(app, CropDocsActivity.class).putExtra("isMultiMode", multiMode)).setup().get();
        // Running queued main-thread work lets whatever onCreate posted finish before the test
        // touches the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search returning the first match in child order. A non-null text casts the match
     * to Button, so text is only meaningful with Button; null text returns the first view of the
     * type, as the SeekBar lookup does.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((Button) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(CropDocsActivity activity, String label) {
        // A missing label makes find return null and the click throw; idling afterwards runs the
        // work the click posted.
        find(activity.getWindow().getDecorView(), Button.class, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Crops to the left (red) half. */
    private void cropLeftHalf(CropDocsActivity activity) {
        // The corners go top-left, top-right, bottom-right, bottom-left. x = 100 is the red/blue
        // boundary of the 200-wide page, so the crop comes out 100 wide and all red.
        activity.cropImageView.setCropPoints(new Point[] {new Point(0, 0), new Point(100, 0),
                new Point(100, 300), new Point(0, 300)});
        tap(activity, "Crop");
    }

    @Test
    public void cropsToTheCornersAndResets() {
        CropDocsActivity activity = open(false);
        activity.cropImageView.setCropPoints(new Point[] {new Point(10, 10), new Point(20, 10),
                new Point(20, 20), new Point(10, 20)});
        // Reset must undo the tiny 10..20 box: corner 2, bottom-right, goes back to the full page
        // corner (200, 300).
        tap(activity, "Reset");
        assertEquals(new Point(200, 300), activity.cropImageView.getCropPoints()[2]);
        cropLeftHalf(activity);
        Bitmap cropped = activity.croppedBitmap;
        assertEquals(100, cropped.getWidth());
        assertTrue(isRed(cropped.getPixel(90, 150)));
        assertEquals(View.VISIBLE, activity.cropView.getVisibility());
    }

    @Test
    public void enhanceFiltersAndBrightnessChangeThePixels() throws Exception {
        CropDocsActivity activity = open(false);
        cropLeftHalf(activity);
        // sourceBitmap is kept as the reference that Original restores and that brightness is
        // compared against.
        Bitmap source = activity.sourceBitmap;

        tap(activity, "Grey");
        // Filters run in the background behind a progress dialog; waiting for both a result and a
        // closed dialog makes croppedBitmap hold the filtered page.
        waitFor(() -> activity.filteredBitmap != null && !activity.progressDialog.isShowing());
        int gray = activity.croppedBitmap.getPixel(50, 150);
        // On a grey pixel red equals blue, and it must differ from the red source pixel.
        assertEquals(Color.red(gray), Color.blue(gray));
        assertNotEquals(source.getPixel(50, 150), gray);

        // Clearing the field makes the next wait see the new filter's result instead of the
        // previous one.
        activity.filteredBitmap = null;
        tap(activity, "B&W");
        waitFor(() -> activity.filteredBitmap != null && !activity.progressDialog.isShowing());
        int bw = activity.croppedBitmap.getPixel(50, 150);
        assertTrue(bw == Color.BLACK || bw == Color.WHITE);

        activity.filteredBitmap = null;
        tap(activity, "Magic");
        waitFor(() -> activity.filteredBitmap != null && !activity.progressDialog.isShowing());
        assertTrue(activity.croppedBitmap != source);

        tap(activity, "Original");
        // Original puts the page back to source without re-filtering.
        assertEquals(source, activity.croppedBitmap);

        SeekBar brightness = find(activity.getWindow().getDecorView(), SeekBar.class, null);
        // setProgress alone does not fire onStopTrackingTouch. The test calls the listener itself,
        // because that call is what applies the brightness.
        brightness.setProgress(190);
        ((SeekBar.OnSeekBarChangeListener) shadowOf(brightness).getOnSeekBarChangeListener()).onStopTrackingTouch(brightness);
        waitFor(() -> activity.croppedBitmap != source);
        int brighter = activity.croppedBitmap.getPixel(50, 150);
        // The red source has a low green channel, so a brighter result must raise it.
        assertTrue(Color.green(brighter) > Color.green(source.getPixel(50, 150)));
    }

    /**
     * Counts the rows a query returns; the try block closes the cursor.
     */
    private static int rows(DocumentDatabase db, String sql, String... args) {
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }

    @Test
    public void savedPageBecomesANewDocument() throws Exception {
        CropDocsActivity activity = open(false);
        cropLeftHalf(activity);
        tap(activity, "Save");
        // Save finishes in the background, so the test waits until an activity start has been
        // recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), opened.getComponent().getClassName());
        // The new document's name comes back in the "current_group" extra, and exactly one AllDocs
        // row must carry it.
        String name = opened.getStringExtra("current_group");
        DocumentDatabase db = new DocumentDatabase(app, 0);
        assertEquals(1, rows(db, "SELECT * FROM AllDocs WHERE name = ?", name));
        Bitmap saved = decode(db.getGroupDocuments(name).get(0).path);
        assertEquals(100, saved.getWidth());
        assertTrue(isRed(saved.getPixel(50, 150)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedPageJoinsTheCurrentDocumentOutsideGroupMode() throws Exception {
        // In Single mode with an open group, the page is added to "Receipts" instead of starting a
        // new document.
        AppState.scanMode = "Single";
        GroupDocumentActivity.currentGroup = "Receipts";
        DocumentDatabase db = new DocumentDatabase(app, 0);
        db.createGroup("Receipts");
        CropDocsActivity activity = open(false);
        cropLeftHalf(activity);
        tap(activity, "Save");
        waitFor(() -> activity.isFinishing());
        assertEquals(1, db.getGroupDocuments("Receipts").size());
        assertTrue(new File(db.getGroupDocuments("Receipts").get(0).path).length() > 0);
    }

    @Test
    public void multiPageModeHandsThePageBack() {
        // Multi-page mode saves nothing. Save hands the cropped page back through
        // AppState.currentBitmap with RESULT_OK, and no wait is needed.
        CropDocsActivity activity = open(true);
        cropLeftHalf(activity);
        tap(activity, "Save");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(100, AppState.currentBitmap.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitConfirmReopensTheCurrentDocument() {
        AppState.isGroupDoc = true;
        GroupDocumentActivity.currentGroup = "Receipts";
        CropDocsActivity activity = open(false);
        // Back shows a confirmation dialog instead of finishing. With isGroupDoc set, Discard
        // reopens the current group.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "Discard").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("Receipts", opened.getStringExtra("current_group"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSkewedPageComesOutUprightAndFillingTheResult() throws Exception {
        // A white page photographed askew on a dark desk; its corners are found, not set.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Path sheet = new Path();
        // Edge lengths of the sheet are about 262 (top), 300 (bottom), 226 (left) and 181 (right),
        // which is why the crop must come out 240..320 wide and 170..240 high.
        sheet.moveTo(70, 40);
        sheet.lineTo(330, 70);
        sheet.lineTo(350, 250);
        sheet.lineTo(50, 265);
        sheet.close();
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        canvas.drawPath(sheet, white);
        AppState.currentBitmap = photo;
        CropDocsActivity activity = Robolectric.buildActivity(CropDocsActivity.class,
                new Intent(app, CropDocsActivity.class).putExtra("onActivityResult", true)).setup().get();
        // The "onActivityResult" extra sends the screen through corner detection, which finishes
        // in the background, so the test waits for sourceBitmap.
        waitFor(() -> activity.sourceBitmap != null);

        tap(activity, "Crop");

        Bitmap cropped = activity.croppedBitmap;
        assertTrue(cropped.getWidth() > 240 && cropped.getWidth() < 320);
        assertTrue(cropped.getHeight() > 170 && cropped.getHeight() < 240);
        int dark = 0;
        // Every 4th pixel in each direction is sampled, so each sample stands for 16 pixels.
        for (int y = 0; y < cropped.getHeight(); y += 4) {
            for (int x = 0; x < cropped.getWidth(); x += 4) {
                dark += Color.red(cropped.getPixel(x, y)) < 200 ? 1 : 0;
            }
        }
        // dark * 16 estimates the desk area left in the crop and must be under 3%. For example, at
        // 280x200 that is under 1680 pixels, so at most 104 dark samples.
        assertTrue("desk pixels left in the page: " + dark, dark * 16 < cropped.getWidth() * cropped.getHeight() * 3 / 100);
        // White pixels 3 px inside each corner show the page was straightened to fill the result,
        // with no desk wedges left.
        for (Point corner : new Point[] {new Point(3, 3), new Point(cropped.getWidth() - 4, 3),
                new Point(3, cropped.getHeight() - 4), new Point(cropped.getWidth() - 4, cropped.getHeight() - 4)}) {
            assertTrue(Color.red(cropped.getPixel(corner.x, corner.y)) > 200);
        }
    }
}
