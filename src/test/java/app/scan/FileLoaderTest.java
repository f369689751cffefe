/*
 * Drives FileLoader on real files made by the test: a solid-colour PNG and a two-page PDF,
 * optionally password protected. Each test starts a load and collects every callback list in one
 * shared field. For protected files, the main looper is idled so the password dialog appears; the
 * test then fills in its field and taps a button, and checks what was delivered after each step. A
 * list delivered after a cancel is empty.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * FileLoader as the Documents and Tools tabs use it on picked files: images and PDF pages become
 * bitmaps, and a protected PDF asks for its password first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileLoaderTest {

    private Activity host;
    /**
     * Each callback appends its whole list, so the size of this field counts deliveries and each
     * entry holds one delivery's bitmaps.
     */
    private final ArrayList<ArrayList<Bitmap>> delivered = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(ActivityBase.class).setup().get();
    }

    /**
     * Writes a solid-colour PNG of the given size to the cache folder. PNG is lossless, so the
     * colour reads back exactly.
     */
    private File image(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** An A4 page whose left half is black, and an A5 page on its side. */
    private File pdf(String name, String password) throws Exception {
        File file = new File(host.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.A4);
            document.addPage(first);
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                content.addRect(0, 0, PDRectangle.A4.getWidth() / 2, PDRectangle.A4.getHeight());
                content.fill();
            }
            // Swapping A5's width and height gives a landscape page, which the last assertion
            // checks.
            document.addPage(new PDPage(new PDRectangle(PDRectangle.A5.getHeight(), PDRectangle.A5.getWidth())));
            if (password != null) {
                // The PDF opens only with the given user password; "owner" is the owner password.
                document.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            }
            document.save(file);
        }
        return file;
    }

    @Test
    public void anImageAndAPdfBecomeOneBitmapPerPage() throws Exception {
        File png = image("photo.png", 40, 30, Color.RED);
        File pdf = pdf("two-pages.pdf", null);

        // One PNG plus a two-page PDF should give 1 + 2 = 3 bitmaps in a single delivery.
        new FileLoader(new ArrayList<>(Arrays.asList(Uri.fromFile(png), Uri.fromFile(pdf))), host, delivered::add).load();

        ArrayList<Bitmap> bitmaps = delivered.get(0);
        assertEquals(3, bitmaps.size());
        assertEquals(40, bitmaps.get(0).getWidth());
        assertEquals(Color.RED, bitmaps.get(0).getPixel(20, 15));
        Bitmap a4 = bitmaps.get(1);
        // A4 is 595 by 842 points, so the page keeps that ratio, about 0.707, at whatever scale it
        // is rendered.
        assertEquals(595f / 842f, (float) a4.getWidth() / a4.getHeight(), 0.01f);
        // The page's drawing comes through: left half black, right half white.
        assertEquals(Color.BLACK, a4.getPixel(a4.getWidth() / 4, a4.getHeight() / 2));
        assertEquals(Color.WHITE, a4.getPixel(a4.getWidth() * 3 / 4, a4.getHeight() / 2));
        // The rotated A5 page comes out wider than it is tall.
        assertTrue(bitmaps.get(2).getWidth() > bitmaps.get(2).getHeight());
    }

    /**
     * The dialog is shown on the main thread, so the looper must run before the latest dialog can
     * be found and checked.
     */
    private Dialog passwordDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Types into the dialog's password field and confirms, then idles the looper so the reaction
     * to the password runs.
     */
    private void confirm(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_password_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aProtectedPdfOpensOnlyWithItsPassword() throws Exception {
        File pdf = pdf("locked.pdf", "s3cret");
        new FileLoader(Uri.fromFile(pdf), host, delivered::add).load();

        Dialog asked = passwordDialog();
        // Nothing is delivered while the password is still unknown.
        assertTrue(delivered.isEmpty());

        // A wrong password brings the dialog back and delivers nothing.
        confirm(asked, "wrong");
        Dialog askedAgain = passwordDialog();
        // A wrong password opens a new dialog instance instead of keeping the old one open.
        assertNotSame(asked, askedAgain);
        assertTrue(delivered.isEmpty());

        confirm(askedAgain, "s3cret");
        // The right password delivers both pages at once.
        assertEquals(2, delivered.get(0).size());
    }

    @Test
    public void cancellingThePasswordDialogDeliversNoPages() throws Exception {
        new FileLoader(Uri.fromFile(pdf("locked.pdf", "s3cret")), host, delivered::add).load();

        passwordDialog().findViewById(R.id.tv_password_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A cancel still calls back exactly once, with an empty list, so callers are not left
        // waiting.
        assertEquals(1, delivered.size());
        assertTrue(delivered.get(0).isEmpty());
    }
}
