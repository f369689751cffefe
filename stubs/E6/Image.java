// Stand-in for iText 5's Image in package E6 with its renamed members and fields; the
// same class as app.pdf.PdfImage (OpenPDF based).
package E6;

import app.pdf.PdfBuildException;
import app.pdf.PdfImage;

import java.io.IOException;

/** An image to place on a PDF page, called by its renamed members. */
public class Image extends PdfImage {

    /** Absolute x and y (written by callers, used when the image is added). */
    public float N = Float.NaN;
    public float O = Float.NaN;
    /** Scaled width and height (set by s). */
    public float R;
    public float S;

    protected Image(byte[] bytes) throws PdfBuildException, IOException {
        super(bytes);
        R = scaledWidth;
        S = scaledHeight;
    }

    /** getInstance(byte[]) */
    public static Image l(byte[] bytes) throws PdfBuildException, IOException {
        return new Image(bytes);
    }

    /** scaleToFit(width, height) */
    public void s(float width, float height) {
        scaleToFit(width, height);
        R = scaledWidth;
        S = scaledHeight;
    }
}
