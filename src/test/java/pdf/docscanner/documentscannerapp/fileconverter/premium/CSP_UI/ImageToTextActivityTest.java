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
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.scan.AppState;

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
        AppState.currentBitmap = null;
    }

    /** Opens the screen as the scanner does, on a picture of one line of text, and waits for it. */
    private ImageToTextActivity open() throws Exception {
        Bitmap picture = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        canvas.drawText("Invoice 2048 paid", 30, 120, paint);
        AppState.currentBitmap = picture;

        Intent intent = new Intent().putExtra("group_name", "Extracted Text");
        ImageToTextActivity activity = Robolectric.buildActivity(ImageToTextActivity.class, intent).setup().get();
        waitForText(activity);
        return activity;
    }

    private static void waitForText(ImageToTextActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && activity.tvResult.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(ImageToTextActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLineOfTextInThePictureIsRecognised() throws Exception {
        ImageToTextActivity activity = open();
        String text = activity.tvResult.getText().toString();
        assertTrue("recognised: " + text, text.contains("Invoice") && text.contains("2048") && text.contains("paid"));
        assertEquals("Extracted Text", activity.sharGroupText.getText().toString());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        ImageToTextActivity activity = open();
        tap(activity, R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Invoice 2048"));
    }

    @Test
    public void rescanRecognisesTheTextAgain() throws Exception {
        ImageToTextActivity activity = open();
        tap(activity, R.id.ivDelete);
        assertEquals("", activity.tvResult.getText().toString());
        waitForText(activity);
        assertTrue(activity.tvResult.getText().toString().contains("Invoice 2048"));
    }

    @Test
    public void shareSendsTheText() throws Exception {
        ImageToTextActivity activity = open();
        tap(activity, R.id.ivShare);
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
        assertEquals(TextToPDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("text").contains("Invoice 2048"));
    }
}
