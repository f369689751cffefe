// Stand-in for PdfiumAndroid's PdfiumCore (its native pdfium library can't load on the JVM): opens
// and renders PDF pages with PDFBox, copying the rendered pixels into the android Bitmap. Members keep
// the short names the app calls.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import pdf.PdfDocument;

/** Opens PDFs and renders their pages into bitmaps. */
public class PdfiumCore {

    /** Pixels per inch that page sizes are given in, as pdfium takes them from the screen. */
    private final int densityDpi;

    public PdfiumCore(Context context) {
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** newDocument(fd, password): reads the PDF behind fd; password may be null. */
    public PdfDocument j(ParcelFileDescriptor fd, String password) throws IOException {
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        return new PdfDocument(password == null ? PDDocument.load(in) : PDDocument.load(in, password));
    }

    /** openPage(document, index): the page the size getters answer for. */
    public long k(PdfDocument document, int pageIndex) {
        document.document.getPage(pageIndex);
        document.openPage = pageIndex;
        // Returns the page index, not a native page pointer as PdfiumAndroid does.
        return pageIndex;
    }

    /** getPageWidth: width of the opened page in pixels at the screen density. */
    public int g(PdfDocument document) {
        return toPixels(pageBox(document, document.openPage).getWidth());
    }

    /** getPageHeight: height of the opened page in pixels at the screen density. */
    public int d(PdfDocument document) {
        return toPixels(pageBox(document, document.openPage).getHeight());
    }

    /**
     * renderPageBitmap: draws page pageIndex scaled to width x height at (startX, startY) of bitmap,
     * on white. Annotations are drawn only when renderAnnotations is set.
     */
    public void m(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
            int width, int height, boolean renderAnnotations) throws IOException {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        BufferedImage image = new BufferedImage(bitmapWidth, bitmapHeight, BufferedImage.TYPE_INT_ARGB);
        int[] pixels = new int[bitmapWidth * bitmapHeight];
        bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        image.setRGB(0, 0, bitmapWidth, bitmapHeight, pixels, 0, bitmapWidth);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setColor(Color.WHITE);
            graphics.fillRect(startX, startY, width, height);
            // PDFBox clears the page area with the background colour before drawing.
            graphics.setBackground(Color.WHITE);
            PDRectangle box = pageBox(document, pageIndex);
            graphics.translate(startX, startY);
            graphics.scale(width / box.getWidth(), height / box.getHeight());
            PDFRenderer renderer = new PDFRenderer(document.document);
            renderer.setAnnotationsFilter(annotation -> renderAnnotations);
            renderer.renderPageToGraphics(pageIndex, graphics);
        } finally {
            graphics.dispose();
        }
        image.getRGB(0, 0, bitmapWidth, bitmapHeight, pixels, 0, bitmapWidth);
        bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
    }

    /** closeDocument(document). */
    public void a(PdfDocument document) {
        try {
            // The file descriptor stays open; PdfiumAndroid's closeDocument also closes it.
            document.document.close();
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }

    private static PDRectangle pageBox(PdfDocument document, int pageIndex) {
        return document.document.getPage(pageIndex).getCropBox();
    }

    private int toPixels(float points) {
        return (int) (points * densityDpi / 72f);
    }
}
