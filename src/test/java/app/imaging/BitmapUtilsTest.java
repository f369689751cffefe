/*
 * Checks the bitmap helpers against a real Android runtime and native graphics. Each test builds a
 * fresh host activity and writes its own input file, either a generated PDF or a text file posing
 * as one. It then passes that file's URI to the helper and checks the pixels or sizes that come
 * back. A media store that cannot store pictures is also defined here as a public nested provider,
 * and the gallery test in app.ui reuses it.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;

/**
 * PDF pages as pictures, the way the Files tab gets its thumbnails: the first page rendered at its
 * own size through PdfiumCore, from the FileProvider URI the list hands over; and a captured
 * picture stored for the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    /**
     * Host activity, rebuilt for each test; it gives the files folder and the context the helpers
     * need.
     */
    private Activity activity;
    /**
     * Screen density in dots per inch, read after the activity is built; rendered sizes are
     * checked against it.
     */
    private float dpi;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new data folder, while FileProvider keeps the folders it resolved first
        // in a static cache: start each test with an empty one.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so reflection must make it accessible before it can
        // be read with a null receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The activity is built only after the cache is cleared, so any URI made later resolves
        // against this test's folders.
        activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        dpi = activity.getResources().getDisplayMetrics().densityDpi;
    }

    /** A PDF whose first page (width x height points) is black on its left half; page 2 is A4. */
    private Uri pdf(String name, float width, float height) throws Exception {
        // Writes into the activity's files folder, so the file can get a FileProvider URI.
        File file = new File(activity.getFilesDir(), name);
        try (PDDocument document = new PDDocument()) {
            PDPage first = new PDPage(new PDRectangle(width, height));
            document.addPage(first);
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                // PDF coordinates start at the bottom left, so a rectangle from x 0 to width/2
                // over the full height covers the left half.
                content.addRect(0, 0, width / 2, height);
                content.fill();
            }
            // The second page has a different size, so a helper that drew the wrong page would
            // fail the size checks.
            document.addPage(new PDPage(PDRectangle.A4));
            document.save(file);
        }
        // Returns a content URI through the app's provider rather than a file URI, which matches
        // what the list hands over.
        return ActivityBase.uriForFile(activity, file.getPath());
    }

    @Test
    public void renderFirstPageDrawsPageZeroAtItsSize() throws Exception {
        Bitmap page = BitmapUtils.renderFirstPage(activity, pdf("small.pdf", 144, 72));

        // A PDF point is 1/72 inch, so 144 points become 144 * dpi / 72 pixels; at 160 dpi that
        // gives 320 by 160.
        assertEquals(Math.round(144 * dpi / 72), page.getWidth());
        assertEquals(Math.round(72 * dpi / 72), page.getHeight());
        // A quarter of the width falls inside the black left half, and three quarters falls in the
        // unpainted white half.
        assertEquals(Color.BLACK, page.getPixel(page.getWidth() / 4, page.getHeight() / 2));
        assertEquals(Color.WHITE, page.getPixel(page.getWidth() * 3 / 4, page.getHeight() / 2));
    }

    @Test
    public void thumbnailOfALargePageKeepsItsShapeWithin400Pixels() throws Exception {
        Bitmap thumbnail = BitmapUtils.loadThumbnail(activity, pdf("large.pdf", 600, 900));

        // The taller side is capped at 400 pixels. A 600 by 900 page scales by 400/900, giving 400
        // high and 600 * 4/9 ≈ 266.7 wide.
        assertEquals(400, thumbnail.getHeight());
        // A tolerance of 1 allows either rounding of 266.7.
        assertEquals(267, thumbnail.getWidth(), 1);
    }

    @Test
    public void aFileThatIsNoPdfGivesThePlaceholderInsteadOfFailing() throws Exception {
        // The file has a .pdf name but plain text content, so only the parser can tell that it is
        // not a PDF.
        File broken = new File(activity.getFilesDir(), "broken.pdf");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a pdf".getBytes("UTF-8"));
        }

        Bitmap placeholder = BitmapUtils.renderFirstPage(activity, ActivityBase.uriForFile(activity, broken.getPath()));

        // Only checks that some non-empty bitmap comes back in place of an exception; its content
        // is not fixed here.
        assertNotNull(placeholder);
        assertTrue(placeholder.getWidth() > 0);
    }

    /** A media store whose storage is full: it makes the row, but the picture can't be written. */
    public static class FullMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insertion succeeds and returns a row URI, so the failure only appears when the
            // picture is written.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every attempt to open the row for writing fails, the way a full disk would.
            throw new FileNotFoundException("No space left on device");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPictureTheMediaStoreRefusesGivesNoUriAndIsCachedAsAFile() {
        // Registering under the media store authority routes the helper's resolver calls to this
        // provider for this test.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);

        // A refused write must show up as a null URI, not as the row URI returned by insert.
        assertNull(BitmapUtils.insertImage(activity, picture));
        // The cache path works without the media store and gives a file URI.
        assertEquals("file", BitmapUtils.cacheImage(activity, picture).getScheme());
    }
}
