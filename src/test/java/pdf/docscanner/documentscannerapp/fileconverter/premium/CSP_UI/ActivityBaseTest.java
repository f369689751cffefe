/*
 * Robolectric tests for ActivityBase's PDF export. They build coloured bitmaps, call
 * createPdfInDownloads or createEncryptedPdf, and reopen the written file with PDFBox. The checks
 * cover page count, the colour rendered at each page centre, and how loading behaves with no
 * password, a wrong one and the right one. exported() rebuilds the output path from the public
 * Downloads folder and the scanner_folder_name string, so the tests depend on the export writing
 * exactly name + ".pdf" there.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * The PDF writers every document screen exports through: one page per bitmap into
 * Download/&lt;app folder&gt;/&lt;name&gt;.pdf, plain or locked with a password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityBaseTest {

    private ActivityBase activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so getString and the export
        // methods run against a live context.
        activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
    }

    /**
     * Widths grow by 50 per page (300, 350 and 400 for a count of 3) so the pages differ in size;
     * even indexes are blue and odd ones yellow.
     */
    private static ArrayList<Bitmap> pages(int count) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(300 + 50 * i, 400, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i % 2 == 0 ? Color.BLUE : Color.YELLOW);
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    private File exported(String name) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.scanner_folder_name));
        return new File(folder, name + ".pdf");
    }

    @Test
    public void createPdfInDownloadsWritesOnePagePerBitmapAndReplacesAnOldFile() throws Exception {
        activity.createPdfInDownloads("Invoices", pages(3));

        // try-with-resources closes the document before the second export writes to the same path.
        try (PDDocument pdf = PDDocument.load(exported("Invoices"))) {
            assertEquals(3, pdf.getNumberOfPages());
            // Each page shows its bitmap, centred: blue, yellow, blue.
            PDFRenderer renderer = new PDFRenderer(pdf);
            for (int page = 0; page < 3; page++) {
                BufferedImage image = renderer.renderImage(page);
                // Sampling the rendered centre checks that the bitmap sits in the middle of the
                // page rather than only that something was drawn.
                java.awt.Color centre = new java.awt.Color(image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
                // Blue is (0,0,255) and yellow is (255,255,0), so red and blue alone tell the two
                // apart; the tolerance of 30 absorbs drift from encoding and rendering.
                assertEquals(page % 2 == 0 ? 0 : 255, centre.getRed(), 30);
                assertEquals(page % 2 == 0 ? 255 : 0, centre.getBlue(), 30);
            }
        }

        // Exporting again under the same name must replace the file: one page, not 3 + 1.
        activity.createPdfInDownloads("Invoices", pages(1));
        try (PDDocument pdf = PDDocument.load(exported("Invoices"))) {
            assertEquals(1, pdf.getNumberOfPages());
        }
    }

    @Test
    public void createEncryptedPdfOpensOnlyWithThePassword() throws Exception {
        activity.createEncryptedPdf("Locked", "open sesame", pages(2));
        File file = exported("Locked");
        // A non-empty file rules out the password checks below passing on a missing or empty file.
        assertTrue(file.length() > 0);

        // fail is reached only if the load succeeds; the expected path is the exception.
        try (PDDocument ignored = PDDocument.load(file)) {
            fail("a protected PDF opened without its password");
        } catch (InvalidPasswordException expected) {
            // asked for the password
        }
        try (PDDocument ignored = PDDocument.load(file, "wrong")) {
            fail("a protected PDF opened with a wrong password");
        } catch (InvalidPasswordException expected) {
            // refused
        }
        try (PDDocument pdf = PDDocument.load(file, "open sesame")) {
            // isEncrypted confirms that the right password opened an encrypted file.
            assertTrue(pdf.isEncrypted());
            assertEquals(2, pdf.getNumberOfPages());
        }
    }
}
