// Stand-in for iText 5's PdfWriter (on OpenPDF's PdfWriter), carrying the fields the compress-PDF tool writes.
package pdfkit;

import java.io.OutputStream;

import pdfversion.PdfState;

/** Writes PDF content into a stream. */
public class PdfWriter extends com.lowagie.text.pdf.PdfWriter {

    public static final PdfVersion VERSION_1_5 = new PdfVersion("1.5");

    /** The content this writer writes. */
    public PdfContent content;
    /** Full compression. */
    public boolean compressed;
    /** The PDF version to write. */
    public PdfState versionState = new PdfState();

    protected PdfWriter(PdfContent content, OutputStream output) {
        super(content, output);
        this.content = content;
    }
}
