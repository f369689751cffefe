package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;
import java.util.ArrayList;

import pdf.PdfDocument;

/**
 * Renders the pages of an unencrypted PDF (such as the decrypted copy made after a password was
 * given) into bitmaps at their size on screen, on white, the way FileLoader renders a picked PDF.
 */
public class PdfPageRenderer {
    private final Context context;
    private final Uri uri;
    private final ArrayList<Bitmap> pages = new ArrayList<>();

    public PdfPageRenderer(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** Reads the PDF and renders every page; the document is closed again before this returns. */
    public void open() throws IOException {
        // Cleared first, so calling open again replaces the pages rather than appending to them.
        pages.clear();
        renderAll(context, uri, null, pages);
    }

    /** Renders each page of the PDF (opened with the password, or none) at its size on screen, on white. */
    public static void renderAll(Context context, Uri uri, String password, ArrayList<Bitmap> pages) throws IOException {
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        // The descriptor is closed when rendering ends, even when it fails.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            PdfDocument document = pdfiumCore.j(fd, password);
            try {
                int pageCount = document.document.getNumberOfPages();
                for (int page = 0; page < pageCount; page++) {
                    pdfiumCore.k(document, page);
                    int width = pdfiumCore.g(document);
                    int height = pdfiumCore.d(document);
                    // Every page gets its own full-size bitmap and all of them are held together,
                    // so long documents take a lot of memory.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Filled white before drawing, so any area the page leaves uncovered is white,
                    // not transparent.
                    bitmap.eraseColor(Color.WHITE);
                    pdfiumCore.m(document, bitmap, page, 0, 0, width, height, false);
                    pages.add(bitmap);
                }
            } finally {
                pdfiumCore.a(document);
            }
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    /** The rendered page, or null for an index outside the document. */
    public Bitmap renderPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }
}
