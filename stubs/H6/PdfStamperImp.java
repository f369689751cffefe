// Stand-in for iText 5's PdfStamperImp in package H6: only the stamper kind of AppPreferences uses it; nothing is written.
package H6;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;

/** Writes a read PDF again with changes. */
public class PdfStamperImp {

    public OutputStreamCounter os;
    public PdfDocument pdf;
    public Body body = new Body();
    public long prevxref;
    public M6.PdfVersionImp pdfVersion = new M6.PdfVersionImp();
    public PdfEncryption crypto;
    public boolean fullCompression;
    public HashMap documentOCG = new HashMap();
    public PdfDictionary ocProperties = new PdfDictionary();
    public HashMap readers2intrefs;
    public RandomAccessFileOrArray file;
    public PdfReader reader;
    public IntHashtable myXref;
    public HashMap pagesToContent;
    public boolean closed;
    public boolean rotateContents;
    public HashSet fieldTemplates;
    public boolean append;
    public int initialXrefSize;

    public PdfStamperImp(PdfDocument document, OutputStream output) {
        pdf = document;
        os = new OutputStreamCounter(output);
    }

    public void open() {
    }

    public void markUsed(PdfDictionary object) {
    }

    public void m() {
    }

    public void C() {
    }

    public void z() {
    }

    public void fillOCProperties() {
    }

    public void alterContents() {
    }

    public int getNewObjectNumber(PdfReader reader, int number, int generation) {
        return number;
    }

    /**
     * Writes nothing and always returns object number 0, unlike iText, where addToBody writes the
     * object into the body under a newly allocated number.
     */
    public PdfIndirectObject addToBody(PdfDictionary object) {
        return new PdfIndirectObject(0);
    }

    /** The body of the PDF: its objects and cross-reference table. */
    public static class Body {

        /** Offset of the cross-reference table. */
        public long offset;

        /**
         * Also returns number 0 every time; iText's Body.add gives each added object its own new
         * number.
         */
        public PdfIndirectObject add(PdfObject object) {
            return new PdfIndirectObject(0);
        }

        public PdfIndirectObject add(PdfObject object, int number, boolean inObjectStream) {
            return new PdfIndirectObject(number);
        }

        public void writeCrossReferenceTable(OutputStreamCounter out, PdfIndirectReference root, PdfIndirectReference info, PdfIndirectReference encryption, PdfLiteral fileId, long previousXref) {
        }

        public int size() {
            return 0;
        }
    }
}
