// Stand-in for iText 5's PdfWriter in package H6: its PDF version names, which only the stamper
// kind of AppPreferences reads; documents are written through app.pdf.writer.PdfStreamWriter.
package H6;

/** The PDF version names a writer knows. */
public class PdfWriter {

    /** PDF version names 1.2, 1.3, 1.4, 1.5, 1.6 and 1.7. */
    public static final PdfName PDF_VERSION_1_2 = new PdfName(), PDF_VERSION_1_3 = new PdfName(), PDF_VERSION_1_4 = new PdfName(),
            PDF_VERSION_1_5 = new PdfName(), PDF_VERSION_1_6 = new PdfName(), PDF_VERSION_1_7 = new PdfName();
}
