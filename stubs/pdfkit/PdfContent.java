// Stand-in for iText 5's PdfDocument, on OpenPDF's PdfDocument.
package pdfkit;

/** The content a PDF writer writes. */
public class PdfContent extends com.lowagie.text.pdf.PdfDocument {
}
