// Stand-in for the iText 5 PdfWriter made on (document, stream), on OpenPDF's PdfWriter.
package pdfkit;

import java.io.OutputStream;

/** A writer bound to its content and stream. */
public class ContentWriter extends PdfWriter {

    public ContentWriter(PdfContent content, OutputStream output) {
        super(content, output);
    }
}
