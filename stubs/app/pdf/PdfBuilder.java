// Stand-in for iText 5's Document under the name app.pdf.PdfBuilder, on OpenPDF's Document.
package app.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

/** A PDF document that pages and images are added to. */
public class PdfBuilder extends Document {

    /** The int is not used (R8 left it on the constructor); the page size starts as A4. */
    public PdfBuilder(int unused) {
        super();
    }

    /** Adds the image at its absolute position, when one was set. */
    public boolean add(PdfImage image) throws PdfBuildException {
        if (!Float.isNaN(image.absoluteX) && !Float.isNaN(image.absoluteY)) {
            image.image.setAbsolutePosition(image.absoluteX, image.absoluteY);
        }
        try {
            return super.add(image.image);
        } catch (DocumentException e) {
            throw e instanceof PdfBuildException ? (PdfBuildException) e : new PdfBuildException(e);
        }
    }
}
