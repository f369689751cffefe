// Stand-in for iText 5's PdfWriter.PdfTrailer in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** The trailer of a PDF. */
public class PdfTrailer {

    public PdfTrailer(int size, long offset, PdfIndirectReference root, PdfIndirectReference info, PdfIndirectReference encryption, PdfLiteral fileId, long previousXref) {
    }

    /**
     * Writes nothing here; iText writes the trailer.
     */
    public void toPdf(PdfStamperImp writer, OutputStreamCounter out) {
    }
}
