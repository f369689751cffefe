// Stand-in for the iText 5 writer made on (document, stream) under the renamed name pdfkit.PdfDocument (on OpenPDF's PdfWriter).
package pdfkit;

import java.io.OutputStream;

/** A writer bound to its content and stream. */
public class PdfDocument extends PdfWriter {

    public PdfDocument(PdfContent content, OutputStream output) {
        super(content, output);
    }
}
