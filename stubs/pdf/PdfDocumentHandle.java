// Stand-in for PdfiumAndroid's PdfDocument (com.shockwave.pdfium, under the renamed name
// pdf.PdfDocumentHandle): holds the PDFBox document that PdfiumCore works on.
package pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

/** An open PDF, as PdfiumCore hands it out. */
public class PdfDocumentHandle {

    /** The PDFBox document doing the work pdfium's native code did. */
    public final PDDocument document;
    /** The page last opened with PdfiumCore.k. */
    public int openPage;

    public PdfDocumentHandle(PDDocument document) {
        this.document = document;
    }
}
