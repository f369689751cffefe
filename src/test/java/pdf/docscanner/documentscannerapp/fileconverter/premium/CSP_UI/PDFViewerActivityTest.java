/*
 * Writes PDFs with PDFBox into app-specific external storage, then opens PDFViewerActivity on them
 * as the Files tab does, passing a FileProvider content Uri. The result is read back from
 * pagesLayout: one ImageView per page, whose centre pixel shows that page's fill colour, or a
 * single TextView when the file can't be read. For a protected file, the password dialog is filled
 * and confirmed until the right password opens it. setUp clears FileProvider's static path cache
 * before each test.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/** The PDF viewer: shows each page of the PDF it is given, and closes on back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFViewerActivityTest {

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it read in a static cache; each test has new storage folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it is made accessible; get(null) reads the static value.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the viewer the way the Files tab does: file name and FileProvider Uri. */
    private PDFViewerActivity open(File file) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PDFViewerActivity.class);
        intent.putExtra("title", file.getName());
        // The authority is the package name plus ".provider" and must match the provider the app
        // declares. The Uri is passed as a string under pdf_path.
        intent.putExtra("pdf_path", FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file).toString());
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
        // Lets rendering finish on the main looper before pagesLayout is read.
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static int centre(ImageView page) {
        // Expects each page view to hold a BitmapDrawable. The centre pixel lies inside the filled
        // area whatever scale the page was rendered at.
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void showsEveryPageOfThePdfAndClosesOnBack() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            for (java.awt.Color colour : new java.awt.Color[] {java.awt.Color.RED, java.awt.Color.BLUE}) {
                // Each page is 300 by 200 points and filled completely by the rectangle below.
                PDPage page = new PDPage(new PDRectangle(300, 200));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // PDFBox takes java.awt.Color here, hence the fully qualified name beside
                    // android.graphics.Color.
                    content.setNonStrokingColor(colour);
                    content.addRect(0, 0, 300, 200);
                    content.fill();
                }
            }
            document.save(pdf);
        }

        PDFViewerActivity viewer = open(pdf);

        assertEquals(2, viewer.pagesLayout.getChildCount());
        assertEquals(Color.RED, centre((ImageView) viewer.pagesLayout.getChildAt(0)));
        assertEquals(Color.BLUE, centre((ImageView) viewer.pagesLayout.getChildAt(1)));
        // The title bar is found by going up two parents from pagesLayout and taking the first
        // child. Its child 1 is the title and child 0 the back button, so this test depends on
        // that nesting.
        ViewGroup bar = (ViewGroup) ((ViewGroup) viewer.pagesLayout.getParent().getParent()).getChildAt(0);
        assertEquals("report.pdf", ((TextView) bar.getChildAt(1)).getText().toString());

        bar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aFileThatIsNoPdfShowsAMessageInsteadOfPages() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "broken.pdf");
        // Plain bytes with no PDF structure.
        java.nio.file.Files.write(broken.toPath(), "not a pdf".getBytes());

        PDFViewerActivity viewer = open(broken);

        // Exactly one child, a TextView message, and the viewer stays open instead of closing.
        assertEquals(1, viewer.pagesLayout.getChildCount());
        assertTrue(viewer.pagesLayout.getChildAt(0) instanceof TextView);
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void aProtectedPdfAsksForItsPasswordUntilItIsRightThenShowsThePages() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "locked.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(300, 200)));
            // "owner" is the owner password and "pw" the user password the dialog must receive to
            // open the file.
            document.protect(new StandardProtectionPolicy("owner", "pw", new AccessPermission()));
            document.save(pdf);
        }

        PDFViewerActivity viewer = open(pdf);
        // The wrong password must bring the dialog back and the second one opens the file. The
        // latest dialog is fetched each round because a new one may have been shown.
        for (String password : new String[] {"wrong", "pw"}) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
            dialog.findViewById(R.id.tv_password_dialog_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // One page in the file, so one ImageView.
        assertEquals(1, viewer.pagesLayout.getChildCount());
        assertTrue(viewer.pagesLayout.getChildAt(0) instanceof ImageView);
    }
}
