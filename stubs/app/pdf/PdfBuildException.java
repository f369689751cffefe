// Stand-in for iText 5's DocumentException under the name app.pdf.PdfBuildException (OpenPDF based,
// see E6.DocumentException, the same class under its other name).
package app.pdf;

/** A PDF document could not be built; OpenPDF's own errors are wrapped into this one. */
public class PdfBuildException extends E6.DocumentException {

    public PdfBuildException(Exception cause) {
        super(cause);
    }
}
