/*
 * Acts as a print adapter for two sources: an existing PDF whose bytes are copied unchanged, or a
 * list of image paths drawn into a new PDF with one page per image. The static entry points build
 * an adapter with exactly one of pdfFile or imagePaths set and pass it to PrintManager, which then
 * calls onLayout and onWrite. onWrite picks the source by whether pdfFile is null.
 */
package fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Hands a PDF file, or a document's page images, to the system print service. Used by the print
 * rows of the Documents and Files preview sheets.
 */
public final class DocumentPrinter extends PrintDocumentAdapter {
    /**
     * This name is both the print job's name and the document name given in the layout result.
     */
    private final String jobName;
    private final File pdfFile;
    /**
     * This is null when printing a PDF file, and in that case onWrite never reads it.
     */
    private final List<String> imagePaths;

    private DocumentPrinter(String jobName, File pdfFile, List<String> imagePaths) {
        this.jobName = jobName;
        this.pdfFile = pdfFile;
        this.imagePaths = imagePaths;
    }

    /** Prints an existing PDF file as it is. */
    public static void printPdf(Context context, File pdfFile) {
        print(context, new DocumentPrinter(pdfFile.getName(), pdfFile, null));
    }

    /** Prints the given page images, one image per page. */
    public static void printImages(Context context, String jobName, List<String> imagePaths) {
        print(context, new DocumentPrinter(jobName, null, imagePaths));
    }

    private static void print(Context context, DocumentPrinter adapter) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        printManager.print(adapter.jobName, adapter, new PrintAttributes.Builder().build());
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // No page count is set here; true reports the layout as changed.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(this.jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try (OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            if (this.pdfFile != null) {
                try (InputStream in = new FileInputStream(this.pdfFile)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                writeImages(out);
            }
            // The requested page ranges are ignored: the whole document is always written and
            // reported as ALL_PAGES.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            // Any read, decode or write error is handed to the callback as the failure message,
            // which is null for an exception without one.
            callback.onWriteFailed(e.getMessage());
        }
    }

    // Each image becomes one page of its own size.
    private void writeImages(OutputStream out) throws java.io.IOException {
        PdfDocument document = new PdfDocument();
        // Page numbers start at 1 and advance only for images that decode, so for paths a, b, c
        // where b fails, a and c become pages 1 and 2.
        int number = 1;
        for (String path : this.imagePaths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                continue;
            }
            // Each page takes the bitmap's pixel size as its size in points, so a 2480x3508 image
            // gives a 2480x3508 page with the bitmap drawn across it unscaled.
            PdfDocument.Page page = document.startPage(
                    new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), number++).create());
            Canvas canvas = page.getCanvas();
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            document.finishPage(page);
            // The bitmap is recycled once its page is finished, so only one decoded image is held
            // at a time.
            bitmap.recycle();
        }
        document.writeTo(out);
        document.close();
    }
}
