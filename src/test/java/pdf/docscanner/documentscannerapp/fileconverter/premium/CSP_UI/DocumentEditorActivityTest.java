/*
 * Robolectric tests of DocumentEditorActivity that follow each edit through to the saved page.
 * open() places a page in AppState.currentBitmap and passes a "TAG" extra that picks what Save
 * does afterwards: "eSignature" writes a new document and opens it, while "IDCardPreviewActivity"
 * returns the page to the caller. Tests drive tools through RecyclerView rows and panel Done
 * buttons, then save through the header. saveAndReadDocument decodes the single file written into
 * the app's Documents folder. Pixels are compared within 16 per channel to absorb JPEG loss.
 * Static editor and AppState fields are cleared after each test.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.scan.AppState;
import stickers.TextSticker;

/** The image editor's jobs: each edit shows in the page the editor saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentEditorActivityTest {
    /**
     * A mid red, kept well away from the blue, green and yellow used in other checks.
     */
    private static final int PAGE = Color.rgb(200, 40, 40);

    @After
    public void tearDown() {
        AppState.currentBitmap = null;
        AppState.selectedFilterPosition = 0;
        AppState.selectedFontPosition = 0;
        // pageItems is static and persists between tests unless cleared.
        DocumentEditorActivity.pageItems.clear();
        DocumentEditorActivity.instance = null;
    }

    // ---- the jobs ----

    @Test
    public void filterPresetAndColourEffectRecolourThePage() {
        DocumentEditorActivity editor = open("eSignature", solid(PAGE, 200, 200));
        // The expected result is a greyed page with every channel inverted, so tool 0 row 1 and
        // tool 6 row 3 are expected to grey and then invert.
        tapTool(editor, 0);
        tapRow(editor.filterRecyclerView, 1);
        done(editor.filterLayout);
        tapTool(editor, 6);
        tapRow(editor.effectRecyclerView, 3);
        done(editor.effectLayout);

        // The grey is computed by the editor's own filterProcessor on a 4x4 tile of PAGE, so the
        // expectation follows its grey formula rather than a fixed number.
        int grey = editor.filterProcessor.greyScale(editor, solid(PAGE, 4, 4)).getPixel(1, 1);
        int saved = centre(saveAndReadDocument(editor));
        assertNear(Color.rgb(255 - Color.red(grey), 255 - Color.green(grey), 255 - Color.blue(grey)), saved);
    }

    @Test
    public void brushInPenColourThenEraserOverHalfTheStroke() {
        DocumentEditorActivity editor = open("eSignature", solid(PAGE, 200, 200));
        tapTool(editor, 2);
        // Brush option 3 must set the pen to blue, and the stroke below is drawn in it.
        editor.brushOptionsLayout.getChildAt(3).performClick();
        assertEquals(Color.BLUE, editor.penColor);
        View pad = editor.drawingView;
        int y = pad.getHeight() / 2;
        // The stroke runs from cx-60 to cx+60. The eraser pass from cx-70 to cx-10 clears the left
        // part, so cx-30 must show PAGE and cx+30 blue.
        stroke(pad, pad.getWidth() / 2 - 60, y, pad.getWidth() / 2 + 60, y);
        editor.eraserLabel.performClick();
        stroke(pad, pad.getWidth() / 2 - 70, y, pad.getWidth() / 2 - 10, y);
        done(editor.drawLayout);

        Bitmap saved = saveAndReadDocument(editor);
        int cx = saved.getWidth() / 2;
        assertNear(Color.BLUE, saved.getPixel(cx + 30, y));
        assertNear(PAGE, saved.getPixel(cx - 30, y));
    }

    @Test
    public void cropScreenCutsAwayTheLeftHalf() {
        DocumentEditorActivity editor = open("eSignature", halves());
        tapTool(editor, 3);
        // Tool 3 opens CropDocsActivity instead of a panel; the test builds that screen from the
        // recorded intent.
        Intent cropIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(CropDocsActivity.class.getName(), cropIntent.getComponent().getClassName());

        CropDocsActivity crop = Robolectric.buildActivity(CropDocsActivity.class, cropIntent).setup().get();
        waitFor(() -> crop.sourceBitmap != null);
        // Keeps x 100..200, the blue half. receiveResult then delivers RESULT_OK to the editor as
        // the return from cropping would.
        crop.cropImageView.setCropPoints(new Point[]{new Point(100, 0), new Point(200, 0), new Point(200, 200), new Point(100, 200)});
        clickButton(crop, "Crop");
        clickButton(crop, "Save");
        assertTrue(crop.isFinishing());
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, null);

        Bitmap saved = saveAndReadDocument(editor);
        // None of the red half may remain, and over 1000 pixels must be blue.
        assertEquals(0, count(saved, PAGE));
        assertTrue(count(saved, Color.BLUE) > 1000);
    }

    @Test
    public void signatureIsSavedUnderSignatureAndPlacedOnThePage() {
        DocumentEditorActivity editor = open("eSignature", solid(PAGE, 200, 200));
        tapTool(editor, 4);
        Dialog pad = ShadowDialog.getLatestDialog();
        // The drawing pad sits two levels under the dialog's content root.
        View signaturePad = ((ViewGroup) pad.findViewById(android.R.id.content)).getChildAt(0);
        signaturePad = ((ViewGroup) signaturePad).getChildAt(0);
        int y = signaturePad.getHeight() / 2;
        stroke(signaturePad, 10, y, signaturePad.getWidth() - 10, y);
        clickButton((ViewGroup) pad.findViewById(android.R.id.content), "Save");
        // The signature is stored in the background and then added as a sticker; the wait ends
        // once there is one sticker.
        waitFor(() -> editor.stickerView.getStickerCount() == 1);

        File[] signatures = new File(editor.getExternalFilesDir(null), "Signature").listFiles();
        assertEquals(1, signatures.length);
        assertTrue(signatures[0].getName().endsWith(".jpg"));
        android.graphics.RectF placed = editor.stickerView.getCurrentSticker().getMappedBounds();
        // Sampling at the sticker's mapped centre checks the dark stroke landed where the sticker
        // sits; red and green under 80 rule out the red page.
        int saved = saveAndReadDocument(editor).getPixel((int) placed.centerX(), (int) placed.centerY());
        assertTrue(Integer.toHexString(saved), Color.red(saved) < 80 && Color.green(saved) < 80);
    }

    @Test
    public void textStickerWithColourFontAlignmentAndEdit() {
        DocumentEditorActivity editor = open("eSignature", solid(PAGE, 200, 200));
        tapTool(editor, 5);
        typeAndConfirm("HELLO");
        assertEquals(View.VISIBLE, editor.textPanel.getVisibility());
        // Colour child 3 must give blue and font row 1 must set editor.typeface, as checked below.
        editor.colorPanel.getChildAt(3).performClick();
        RecyclerView fonts = (RecyclerView) editor.fontPanel.getChildAt(0);
        tapRow(fonts, 1);
        clickButton(editor.stylePanel, "Right");
        // Edit reopens the text dialog for the same sticker, so the count stays at 1 and the text
        // is replaced.
        clickButton(editor.stylePanel, "Edit");
        typeAndConfirm("HELLO WORLD");
        done(editor.textPanel);

        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("HELLO WORLD", sticker.text);
        assertEquals(Color.BLUE, sticker.textPaint.getColor());
        assertEquals(editor.typeface, sticker.textPaint.getTypeface());
        assertEquals(android.text.Layout.Alignment.ALIGN_OPPOSITE, sticker.alignment);
        assertEquals(1, editor.stickerView.getStickerCount());
        // Thin blue text on the red page comes out of JPEG blended: count blue-dominant pixels.
        Bitmap saved = saveAndReadDocument(editor);
        int blue = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int pixel = saved.getPixel(x, y);
                // Requiring blue to exceed red by 60 counts text pixels even where JPEG blends
                // them with the page.
                blue += Color.blue(pixel) > Color.red(pixel) + 60 ? 1 : 0;
            }
        }
        assertTrue("blue pixels: " + blue, blue > 50);
    }

    @Test
    public void savedImagesPlacedAsStickerAtHalfOpacityAndDeleted() throws Exception {
        // Two JPEGs are seeded in the Signature folder so the saved-images list has rows before
        // the editor opens.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Signature");
        folder.mkdirs();
        File green = writeJpeg(new File(folder, "1.jpg"), Color.GREEN);
        File yellow = writeJpeg(new File(folder, "2.jpg"), Color.YELLOW);
        DocumentEditorActivity editor = open("eSignature", solid(PAGE, 200, 200));
        tapTool(editor, 1);
        tapRow((RecyclerView) editor.optionsLayout.getChildAt(0), 3);

        // The row is found through imagePaths, so the test does not depend on listing order.
        RecyclerView.ViewHolder row = row(editor.savedImagesList, editor.imagePaths.indexOf(yellow.getPath()));
        // This control must delete the file and drop its path, leaving only the green image.
        row.itemView.findViewById(2131362253).performClick();
        assertFalse(yellow.exists());
        assertEquals(Arrays.asList(green.getPath()), editor.imagePaths);
        row(editor.savedImagesList, 0).itemView.findViewById(2131362329).performClick();
        assertEquals(View.VISIBLE, editor.opacityPanel.getVisibility());
        // Progress 128 is expected to give half opacity: (200+0)/2 = 100, (40+255)/2 = 147,
        // (40+0)/2 = 20 gives the colour asserted below.
        shadowOf(editor.opacitySeekBar).getOnSeekBarChangeListener().onProgressChanged(editor.opacitySeekBar, 128, true);
        done(editor.opacityPanel);

        // The sticker keeps its place while the page is fitted to the view again after the panels close.
        android.graphics.RectF placed = editor.stickerView.getCurrentSticker().getMappedBounds();
        int saved = saveAndReadDocument(editor).getPixel((int) placed.centerX(), (int) placed.centerY());
        assertNear(Color.rgb((200 + 0) / 2, (40 + 255) / 2, (40 + 0) / 2), saved);
    }

    @Test
    public void overlayIsBlendedOverThePage() {
        DocumentEditorActivity editor = open("eSignature", solid(PAGE, 200, 200));
        tapTool(editor, 7);
        tapRow(editor.overlayRecyclerView, 2);
        done(editor.overlayLayout);

        // The expected colour is the per-channel average of page and overlay, e.g. red = (200 +
        // overlay red) / 2.
        int overlay = 0xFF4FC3F7;
        int saved = centre(saveAndReadDocument(editor));
        assertNear(Color.rgb((200 + Color.red(overlay)) / 2, (40 + Color.green(overlay)) / 2, (40 + Color.blue(overlay)) / 2), saved);
    }

    @Test
    public void selectingAPageShowsItAndItIsWhatIsSaved() {
        DocumentEditorActivity.pageItems.add(solid(PAGE, 200, 200));
        DocumentEditorActivity.pageItems.add(solid(Color.GREEN, 200, 200));
        // Opening on page 0 and pressing "2" must switch to index 1, so green is saved instead of
        // red.
        DocumentEditorActivity editor = open("eSignature", (Bitmap) DocumentEditorActivity.pageItems.get(0));

        clickButton(editor, "2");

        assertEquals(1, editor.currentPage);
        assertNear(Color.GREEN, centre(saveAndReadDocument(editor)));
    }

    @Test
    public void eSignatureSaveMakesANewDocumentAndOpensIt() {
        DocumentEditorActivity editor = open("eSignature", solid(PAGE, 200, 200));
        Bitmap saved = saveAndReadDocument(editor);

        Intent group = shadowOf(editor).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), group.getComponent().getClassName());
        String name = group.getStringExtra("current_group");
        // An eSignature save creates a group holding exactly one page.
        assertEquals(1, editor.docDatabase.getGroupPages(name).size());
        assertNear(PAGE, centre(saved));
    }

    @Test
    public void idCardCallerGetsTheTurnedPageBackWithoutANewDocument() {
        DocumentEditorActivity editor = open("IDCardPreviewActivity", halves());
        tapTool(editor, 1);
        // Tool 1 row 5 turns the page. The caller gets RESULT_OK, no new screen starts and no
        // document file is written.
        tapRow((RecyclerView) editor.optionsLayout.getChildAt(0), 5);
        save(editor);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertNull(shadowOf(editor).getNextStartedActivity());
        File[] documents = editor.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertTrue(documents == null || documents.length == 0);
        // Turned a quarter clockwise, the left (red) half of the page is now on top.
        Bitmap returned = AppState.currentBitmap;
        // 40 px above and below the centre fall in the upper and lower halves of the turned page.
        assertNear(PAGE, returned.getPixel(returned.getWidth() / 2, returned.getHeight() / 2 - 40));
        assertNear(Color.BLUE, returned.getPixel(returned.getWidth() / 2, returned.getHeight() / 2 + 40));
    }

    // ---- driving the screen ----

    private DocumentEditorActivity open(String tag, Bitmap page) {
        AppState.currentBitmap = page;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentEditorActivity.class).putExtra("TAG", tag);
        DocumentEditorActivity editor = Robolectric.buildActivity(DocumentEditorActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static void idle() {
        // idleFor moves the main looper's clock forward 300 ms, so posted and delayed work both
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Polls up to 1000 times: each round idles the looper and sleeps 20 ms of real time so
     * background threads can finish. An interrupt skips the final assertion; otherwise a condition
     * still false fails there.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void tapTool(DocumentEditorActivity editor, int position) {
        // The tool list is the first child of toolsLayout.
        tapRow((RecyclerView) editor.toolsLayout.getChildAt(0), position);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling first gives rows that start off-screen a view holder; a null holder fails with
        // the row number.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        idle();
    }

    // Closes a tool panel with its Done button (its last child).
    private static void done(LinearLayout panel) {
        panel.getChildAt(panel.getChildCount() - 1).performClick();
        idle();
    }

    private static void clickButton(Object root, String label) {
        ViewGroup group = root instanceof Activity ? (ViewGroup) ((Activity) root).findViewById(android.R.id.content) : (ViewGroup) root;
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT can match by containment, so the loop clicks only a Button whose
        // text equals the label exactly.
        group.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                view.performClick();
                idle();
                return;
            }
        }
        // Fails when no Button has exactly this label.
        throw new AssertionError("no button " + label);
    }

    private static void typeAndConfirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The text field is the first child of the dialog's root layout.
        EditText field = (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        field.setText(text);
        clickButton(content, "Done");
    }

    /**
     * Sends a down event, ten evenly spaced moves and an up event. For example, x0 = 40 and x1 =
     * 160 advance 12 px per move.
     */
    private static void stroke(View view, float x0, float y, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y + (y1 - y) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    private static void save(DocumentEditorActivity editor) {
        // Header child 2 is used as the save control; saving ends with the editor finishing, so
        // the helper waits for that.
        editor.headerLayout.getChildAt(2).performClick();
        waitFor(editor::isFinishing);
    }

    // Saves and reads back the page the editor wrote into the app's Documents folder.
    private static Bitmap saveAndReadDocument(DocumentEditorActivity editor) {
        save(editor);
        File[] files = editor.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        // Each test saves once, so exactly one file must be in Documents; a leftover file from
        // another write fails here.
        assertEquals(1, files.length);
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(files[0].toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- pixels ----

    private static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    // Left half red, right half blue.
    private static Bitmap halves() {
        Bitmap bitmap = solid(Color.BLUE, 200, 200);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Clipping to the left 100 px makes the PAGE fill cover only that half, leaving the right
        // half blue.
        canvas.clipRect(0, 0, 100, 200);
        canvas.drawColor(PAGE);
        return bitmap;
    }

    private static File writeJpeg(File file, int color) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps JPEG loss small, so the images stay close to their solid colours.
            solid(color, 120, 120).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int expected, int actual) {
        // Each channel may drift by up to 16, which covers JPEG rounding on solid areas.
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 16
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 16;
    }

    private static void assertNear(int expected, int actual) {
        // The message prints both colours as RGB hex with alpha masked off.
        assertTrue(String.format("expected #%06X, was #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF), near(expected, actual));
    }

    /**
     * Counts pixels near the colour, so blended edge pixels are not counted.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (near(color, bitmap.getPixel(x, y))) {
                    n++;
                }
            }
        }
        return n;
    }
}
