// Stand-in for iText 5's PdfDictionary, on OpenPDF's PdfDictionary.
package pdfkit;

/** A dictionary of a PDF, as the page tree is. */
public class PdfPageTree extends com.lowagie.text.pdf.PdfDictionary {
}
