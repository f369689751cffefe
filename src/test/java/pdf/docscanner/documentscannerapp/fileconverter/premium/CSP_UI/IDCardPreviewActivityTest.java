/*
 * Robolectric tests for IDCardPreviewActivity, fed the way the scanner feeds it: a document type
 * and bitmaps in static fields before creation. open() builds a two-sided card, and tests then
 * select sides by touch and press toolbar views through tap(), which idles the main looper after
 * each click. They check the sticker view's state, the colour dialog, the editor and gallery
 * hand-offs, the memory-scaled reload, and the page saved to a new document. tearDown clears
 * scannedImages and the AppState and GroupDocumentActivity statics, since they outlast each
 * activity.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.decode;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.isRed;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.jpeg;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.nextForResult;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.page;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.database.DocumentDatabase;
import app.dialogs.ShareTask;
import app.scan.AppState;

import colorview.ColorWheelView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import start.PhoneMediaStore;
import stickers.StickerImageView;

/** The ID card page: card sides on a 3:4 canvas, turned, flipped, recoloured, edited, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IDCardPreviewActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Cleared because open() appends to the static list, so a second test would otherwise see
        // four sides.
        PhotoScannerActivity.scannedImages.clear();
        AppState.docType = "";
        AppState.currentBitmap = null;
        AppState.isGroupDoc = false;
        GroupDocumentActivity.currentGroup = null;
    }

    /** Opens the page as the scanner does for a double-sided card: front red/blue, back green. */
    private IDCardPreviewActivity open() {
        // Set before the activity is built, because creation reads the type and the scanned
        // images.
        AppState.docType = "Double";
        PhotoScannerActivity.scannedImages.add(page(300, 200));
        Bitmap back = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.GREEN);
        PhotoScannerActivity.scannedImages.add(back);
        IDCardPreviewActivity activity = Robolectric.buildActivity(IDCardPreviewActivity.class,
                new Intent(app, IDCardPreviewActivity.class)).setup().get();
        // Lets work posted during creation finish, so both stickers exist when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The idle runs anything the click posts, such as dialogs, before the caller reads state.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A down and an up at one point with the same timestamp count as a tap with no drag;
     * coordinates are relative to the view, so (5, 5) lands near its top-left corner.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sidesAreLaidOutAndTurnedAndFlipped() {
        IDCardPreviewActivity activity = open();
        assertEquals(2, activity.stickerView.stickers.size());
        // Checks width:height of 3:4 within 8 pixels: 3 × height must equal 4 × width.
        assertEquals(3f * activity.aspectLayout.getHeight(), 4f * activity.aspectLayout.getWidth(), 8f);
        StickerImageView front = activity.stickerView.stickers.get(0);
        // Touching a side selects it, and the toolbar actions below then act on that side only.
        touch(front, 5, 5);
        assertEquals(front, activity.stickerView.selectedSticker);

        // Trace of rotation: left gives -90, two right turns give 0 then 90, and the horizontal
        // flip leaves it at 270 with flipped set; the vertical flip then clears flipped.
        tap(activity, R.id.lnRotate);
        assertEquals(-90f, front.rotation, 0f);
        tap(activity, R.id.lnrightRotate);
        tap(activity, R.id.lnrightRotate);
        assertEquals(90f, front.rotation, 0f);
        tap(activity, R.id.lnHFlip);
        assertEquals(270f, front.rotation, 0f);
        assertTrue(front.flipped);
        tap(activity, R.id.lnVFlip);
        assertFalse(front.flipped);
        // The back was never selected, so it keeps rotation 0.
        assertEquals(0f, activity.stickerView.stickers.get(1).rotation, 0f);
    }

    @Test
    public void chosenColourTintsTheToolbar() {
        IDCardPreviewActivity activity = open();
        // The colour dialog starts on opaque red. A touch one third of the smaller side below the
        // wheel's centre picks another colour, and the positive button applies it.
        tap(activity, R.id.lnchangeBg);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorWheelView wheel = findWheel(dialog.getWindow().getDecorView());
        assertEquals(0xFFFF0000, wheel.getSelectedColor());
        touch(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f + Math.min(wheel.getWidth(), wheel.getHeight()) / 3f);
        int chosen = wheel.getSelectedColor();
        assertNotEquals(0xFFFF0000, chosen);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chosen, activity.defaultColor);
        assertEquals(chosen, ((ColorDrawable) activity.toolbarLayout.getBackground()).getColor());
    }

    /**
     * Depth-first search of the dialog's view tree; returns the first ColorWheelView found, or
     * null if there is none.
     */
    private static ColorWheelView findWheel(View view) {
        if (view instanceof ColorWheelView) {
            return (ColorWheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorWheelView found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editedSideReplacesTheSelectedStickerOrTheLastScanned() {
        IDCardPreviewActivity activity = open();
        StickerImageView front = activity.stickerView.stickers.get(0);
        StickerImageView back = activity.stickerView.stickers.get(1);
        // With none selected the edit goes to the back, scanned last, whose picture the editor got.
        for (StickerImageView side : new StickerImageView[] {back, front}) {
            if (side == front) {
                touch(front, 5, 5);
            }
            tap(activity, R.id.btnNext);
            ShadowActivity.IntentForResult editor = nextForResult(activity);
            assertEquals(DocumentEditorActivity.class.getName(), editor.intent.getComponent().getClassName());
            assertEquals("IDCardPreviewActivity", editor.intent.getStringExtra("TAG"));
            Bitmap edited = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
            // The editor's result is read from AppState.currentBitmap, not from the result intent,
            // which is null here.
            AppState.currentBitmap = edited;
            shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, null);
            assertEquals(edited, side.getPicture());
        }
    }

    @Test
    public void sidesLoadedAtAQuarterOfTheirMemoryKeepTheirShapeAndTheirPictures() throws Exception {
        IDCardPreviewActivity activity = open();
        StickerImageView front = activity.stickerView.stickers.get(0);
        StickerImageView back = activity.stickerView.stickers.get(1);
        // The back shows its own picture at full size; then the budget holds both just under it.
        new ShareTask(back, back.data, true).execute().get();
        // Each 300x200 ARGB_8888 side takes 300 × 200 × 4 = 240000 bytes, 480000 for both; 477600
        // is 2400 bytes short of that.
        activity.stickerView.memoryBudget = 477600;
        new ShareTask(front, front.data, false).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(back.data.bitmap, back.cacheBitmap);

        // Both 300x200 sides ask for 480000 bytes; a budget of a quarter of that loads at 0.25.
        activity.stickerView.memoryBudget = 120000;
        // At a quarter of the memory each side is halved in each direction: 150 × 100 × 4 = 60000
        // bytes, 120000 for both, which fits the budget.
        new ShareTask(front, front.data, false).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.25f, front.scale, 0f);
        assertEquals(150, front.cacheBitmap.getWidth());
        assertEquals(100, front.cacheBitmap.getHeight());
        // Only the displayed copies shrink; both source bitmaps stay usable.
        assertFalse(front.data.bitmap.isRecycled());
        assertFalse(back.data.bitmap.isRecycled());
        assertEquals(150, back.getPicture().getWidth());
    }

    @Test
    public void aSingleSideCardShowsItsScannedSide() {
        // The type comes from a string resource instead of "Double", and the one side comes from
        // AppState.currentBitmap rather than scannedImages.
        AppState.docType = app.getString(2131952099);
        AppState.currentBitmap = page(300, 200);
        IDCardPreviewActivity activity = Robolectric.buildActivity(IDCardPreviewActivity.class,
                new Intent(app, IDCardPreviewActivity.class)).setup().get();
        assertEquals(1, activity.stickerView.stickers.size());
        // The sticker holds the very bitmap passed in, not a copy.
        assertEquals(AppState.currentBitmap, activity.stickerView.stickers.get(0).data.bitmap);
    }

    @Test
    public void savedCardBecomesAPageOfANewDocument() throws Exception {
        IDCardPreviewActivity activity = open();
        touch(activity.stickerView.stickers.get(0), 5, 5);
        tap(activity, R.id.lnrightRotate);
        tap(activity, R.id.ivSave);
        // Saving runs in the background and ends by opening the new document, so the test waits
        // for that intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), opened.getComponent().getClassName());
        String name = opened.getStringExtra("current_group");
        DocumentDatabase db = new DocumentDatabase(app, 0);
        Bitmap saved = decode(db.getGroupDocuments(name).get(0).path);
        // The saved page is as wide as the container layout.
        assertEquals(activity.containerLayout.getWidth(), saved.getWidth());
        // The front turned upright-sideways: red on top, blue below, in the upper half.
        int x = saved.getWidth() / 2;
        // For a height of 1000 the probes are at 150 (red), 350 (blue) and 750 (green): the turned
        // front fills the upper half and the back the lower.
        assertTrue(isRed(saved.getPixel(x, saved.getHeight() / 4 - saved.getHeight() / 10)));
        assertTrue(Color.blue(saved.getPixel(x, saved.getHeight() / 4 + saved.getHeight() / 10)) > 200);
        assertTrue(Color.green(saved.getPixel(x, saved.getHeight() * 3 / 4)) > 200);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = PhoneMediaStore.class)
    public void picturesPickedFromTheGalleryGoOnTheCard() throws Exception {
        IDCardPreviewActivity activity = open();
        // The picker asks for any content with multiple selection allowed.
        tap(activity, R.id.lnMainTemplate);
        ShadowActivity.IntentForResult pick = nextForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        File picked = new File(app.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), jpeg(page(120, 90)));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked picture becomes a third sticker, kept at its own 120-pixel width.
        assertEquals(3, activity.stickerView.stickers.size());
        assertEquals(120, activity.stickerView.stickers.get(2).data.bitmap.getWidth());
    }

    @Test
    public void exitConfirmReopensTheCurrentDocument() {
        // With isGroupDoc set, leaving goes back to the group named in currentGroup instead of
        // anywhere else.
        AppState.isGroupDoc = true;
        GroupDocumentActivity.currentGroup = "Cards";
        IDCardPreviewActivity activity = open();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back press only shows the confirm dialog; the activity stays until yes is pressed.
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.btn_yes).performClick();
        // Confirming starts the document screen with "Cards" as current_group and finishes this
        // one.
        assertEquals("Cards", shadowOf(activity).getNextStartedActivity().getStringExtra("current_group"));
        assertTrue(activity.isFinishing());
    }
}
