// Stand-in for iText 5's PdfWriter in package H6: its PDF version names, which only the stamper
// kind of AppPreferences reads; documents are written through app.pdf.writer.PdfStreamWriter.
package H6;

/** The PDF version names a writer knows. */
public class PdfWriter {

    /** PDF version names 1.2, 1.3, 1.4, 1.5, 1.6 and 1.7. */
    public static final PdfName L = new PdfName(), M = new PdfName(), N = new PdfName(), O = new PdfName(), P = new PdfName(), Q = new PdfName();
}
