// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfDocument, here in package pdf: holds the PDFBox document that PdfiumCore works on.
package pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

/** An open PDF, as PdfiumCore hands it out. */
public class PdfDocument {

    /** The PDFBox document doing the work pdfium's native code did. */
    public final PDDocument document;
    /** The page last opened with PdfiumCore.k. */
    public int openPage;

    public PdfDocument(PDDocument document) {
        this.document = document;
    }
}
