/*
 * Drives text recognition end to end under Robolectric with native graphics. open() draws a line
 * of text into the static AppState.currentBitmap, builds ImageToTextActivity through its
 * lifecycle, then waitForText polls until tvResult fills, since the result arrives from a
 * background thread. The action tests each tap a button through tap(), which idles the main looper
 * so the click's posted work runs before the asserts. tearDown clears the static bitmap after
 * every test. The camera-frame test skips the activity and feeds NV21 bytes straight to the
 * recognizer, with PhoneYuvImage supplying YuvImage's JPEG encoding.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Looper;
import android.util.SparseArray;

import app.core.AdImage;
import app.scan.AppState;
import app.support.StateHolder;
import app.transform.FrameMetadata;

import com.google.android.gms.internal.vision.h_2;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import text.TextBlock;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Text recognition as the scanner and Tools open it: the picture in AppState.currentBitmap is read
 * on a background thread and its text shown, copied, shared and handed to the PDF maker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToTextActivityTest {

    @After
    public void tearDown() {
        // The bitmap is static and outlives the test, so clearing it keeps one test's picture from
        // reaching the next.
        AppState.currentBitmap = null;
    }

    /** A picture of one line of text. */
    private static Bitmap textPicture() {
        // With 56-pixel text on a baseline at y = 120, the glyphs sit well inside the 200-pixel
        // height; black on white gives full contrast.
        Bitmap picture = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        canvas.drawText("Invoice 2048 paid", 30, 120, paint);
        return picture;
    }

    /** Opens the screen as the scanner does, on a picture of one line of text, and waits for it. */
    private ImageToTextActivity open() throws Exception {
        AppState.currentBitmap = textPicture();

        // The group name travels as the group_name extra, and the first test reads it back from
        // groupNameText.
        Intent intent = new Intent().putExtra("group_name", "Extracted Text");
        // setup() runs the lifecycle through resume and makes the activity visible, so recognition
        // starts as it would on a device.
        ImageToTextActivity activity = Robolectric.buildActivity(ImageToTextActivity.class, intent).setup().get();
        waitForText(activity);
        return activity;
    }

    private static void waitForText(ImageToTextActivity activity) throws InterruptedException {
        // Up to 300 rounds of 100 ms, about 30 seconds. Each round sleeps to let the background
        // work run, then idles the main looper so its posted result reaches tvResult. The loop
        // exits early once the text is non-empty and never fails on its own, leaving that to the
        // caller's asserts.
        for (int i = 0; i < 300 && activity.tvResult.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(ImageToTextActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the test reads the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLineOfTextInThePictureIsRecognised() throws Exception {
        ImageToTextActivity activity = open();
        String text = activity.tvResult.getText().toString();
        // Checks single words rather than the exact line, so differences in spacing or line splits
        // don't fail it; the message shows what was read.
        assertTrue("recognised: " + text, text.contains("Invoice") && text.contains("2048") && text.contains("paid"));
        assertEquals("Extracted Text", activity.groupNameText.getText().toString());
        // Once the text has arrived, the progress dialog must no longer be showing.
        assertFalse(activity.progressDialog.isShowing());
    }

    /** The phone's YuvImage, which encodes NV21 data as JPEG (Robolectric's writes nothing). */
    @Implements(YuvImage.class)
    public static class PhoneYuvImage {
        /**
         * Robolectric injects the YuvImage being shadowed; its width, height and NV21 bytes drive
         * the conversion below.
         */
        @RealObject
        private YuvImage image;

        /**
         * Converts the NV21 data to ARGB pixel by pixel, crops to the requested rectangle and
         * writes that as JPEG at the given quality. The return value is whatever Bitmap.compress
         * returns.
         */
        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
            int width = image.getWidth();
            byte[] yuv = image.getYuvData();
            int[] pixels = new int[width * image.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                int luma = yuv[i] & 0xff;
                // NV21 holds the full luma plane first, then one interleaved V,U pair per 2x2
                // block. The chroma row i/width/2 starts at (i/width/2)*width, and the even column
                // (i%width & ~1) picks the pair. Example: width 900 and height 200 give
                // pixels.length 180000; i = 1803 (row 2, column 3) gives chroma = 180000 + 900 + 2
                // = 180902.
                int chroma = pixels.length + (i / width / 2) * width + (i % width & ~1);
                // V comes before U in NV21, and both are centred on 128, hence the subtraction.
                int v = (yuv[chroma] & 0xff) - 128;
                int u = (yuv[chroma + 1] & 0xff) - 128;
                // BT.601 YUV-to-RGB factors, with each channel clamped to 0..255 so that rounding
                // can't overflow Color.rgb.
                pixels[i] = Color.rgb(Math.max(0, Math.min(255, Math.round(luma + 1.402f * v))),
                        Math.max(0, Math.min(255, Math.round(luma - 0.344f * u - 0.714f * v))),
                        Math.max(0, Math.min(255, Math.round(luma + 1.772f * u))));
            }
            Bitmap frame = Bitmap.createBitmap(pixels, width, image.getHeight(), Bitmap.Config.ARGB_8888);
            // Encodes only the rectangle the caller asked for.
            return Bitmap.createBitmap(frame, rectangle.left, rectangle.top, rectangle.width(), rectangle.height())
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    @Test
    @Config(shadows = PhoneYuvImage.class)
    public void aFrameOfCameraImageDataIsRecognisedLikeAPicture() {
        Bitmap picture = textPicture();
        int width = picture.getWidth();
        int height = picture.getHeight();
        // NV21: the grey of each pixel, then neutral colour for each 2x2 block.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Chroma of 128 means zero colour difference, so the decoded frame is grey.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        for (int i = 0; i < width * height; i++) {
            int pixel = picture.getPixel(i % width, i / width);
            // BT.601 luma weights. White gives 255, which the byte cast stores as -1; the shadow
            // reads it back unsigned with & 0xff.
            nv21[i] = (byte) (Color.red(pixel) * 0.299f + Color.green(pixel) * 0.587f + Color.blue(pixel) * 0.114f);
        }
        // The raw bytes go into holder and the frame size into the frame's FrameMetadata state.
        AdImage frame = new AdImage(13);
        frame.holder = ByteBuffer.wrap(nv21);
        ((FrameMetadata) frame.state).width = width;
        ((FrameMetadata) frame.state).height = height;

        // Calls the recognizer directly, with no activity involved; it returns a SparseArray whose
        // values are TextBlocks.
        SparseArray<?> blocks = new StateHolder(new h_2()).recognizeText(frame);

        StringBuilder text = new StringBuilder();
        // Joins the text of every block with newlines, so a word is found whichever block holds
        // it.
        for (int i = 0; i < blocks.size(); i++) {
            text.append(((TextBlock) blocks.valueAt(i)).getValue()).append('\n');
        }
        assertTrue("recognised: " + text, text.indexOf("Invoice") >= 0 && text.indexOf("2048") >= 0);
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        ImageToTextActivity activity = open();
        tap(activity, R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is in the first item of the primary clip.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Invoice 2048"));
    }

    @Test
    public void rescanRecognisesTheTextAgain() throws Exception {
        ImageToTextActivity activity = open();
        // ivDelete clears the result and recognises the picture again. The empty check must come
        // straight after the tap, before the new result lands.
        tap(activity, R.id.ivDelete);
        assertEquals("", activity.tvResult.getText().toString());
        waitForText(activity);
        assertTrue(activity.tvResult.getText().toString().contains("Invoice 2048"));
    }

    @Test
    public void shareSendsTheText() throws Exception {
        ImageToTextActivity activity = open();
        tap(activity, R.id.ivShare);
        // getNextStartedActivity pops the chooser; the SEND intent being shared sits inside it
        // under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Invoice 2048"));
    }

    @Test
    public void createPdfHandsTheTextOver() throws Exception {
        ImageToTextActivity activity = open();
        tap(activity, R.id.lnCreate);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        // The recognised text reaches TextToPDFActivity through the "text" extra.
        assertEquals(TextToPDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("text").contains("Invoice 2048"));
    }
}
