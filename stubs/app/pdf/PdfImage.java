// Stand-in for iText 5's Image under the name app.pdf.PdfImage: wraps OpenPDF's Image and carries the
// fields the callers read and write (scaled size, absolute position).
package app.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;

import java.io.IOException;

/** An image to place on a PDF page. */
public class PdfImage {

    /** The OpenPDF image that is written. */
    public final Image image;
    /** Size after the last scaleToFit, in points. */
    public float scaledWidth;
    public float scaledHeight;
    /** Lower left corner on the page, in points; applied when the image is added. */
    public float absoluteX = Float.NaN;
    public float absoluteY = Float.NaN;

    protected PdfImage(byte[] bytes) throws PdfBuildException, IOException {
        try {
            image = Image.getInstance(bytes);
        } catch (DocumentException e) {
            throw new PdfBuildException(e);
        }
        scaledWidth = image.getScaledWidth();
        scaledHeight = image.getScaledHeight();
    }

    /** Reads an image (JPEG, PNG, ...) from its encoded bytes. */
    public static PdfImage fromBytes(byte[] bytes) throws PdfBuildException, IOException {
        return new PdfImage(bytes);
    }

    /** Scales the image to fit inside width x height, keeping its aspect ratio. */
    public void scaleToFit(float width, float height) {
        image.scaleToFit(width, height);
        scaledWidth = image.getScaledWidth();
        scaledHeight = image.getScaledHeight();
    }
}
