// Stand-in for iText 5's PdfName (as a PDF version name), on OpenPDF's PdfName.
package pdfkit;

/** A PDF version name, such as 1.5. */
public class PdfVersion extends com.lowagie.text.pdf.PdfName {

    public PdfVersion(String version) {
        super(version);
    }
}
