// Stand-in for iText 5's PdfStamperImp in package H6: only the stamper kind of AppPreferences uses it; nothing is written.
package H6;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;

/** Writes a read PDF again with changes. */
public class PdfStamperImp {

    public OutputStreamCounter a;
    public PdfDocument c;
    public Body f = new Body();
    public long j;
    public M6.PdfVersionImp k = new M6.PdfVersionImp();
    public PdfEncryption m;
    public boolean n;
    public HashMap B = new HashMap();
    public PdfDictionary D = new PdfDictionary();
    public HashMap R;
    public RandomAccessFileOrArray S;
    public PdfReader T;
    public IntHashtable U;
    public HashMap V;
    public boolean W;
    public boolean X;
    public HashSet Y;
    public boolean Z;
    public int a0;

    public PdfStamperImp(PdfDocument document, OutputStream output) {
        c = document;
        a = new OutputStreamCounter(output);
    }

    /** open() */
    public void a() {
    }

    /** markUsed(object) */
    public void B(PdfDictionary object) {
    }

    public void m() {
    }

    public void C() {
    }

    public void z() {
    }

    public void q() {
    }

    public void A() {
    }

    /** getNewObjectNumber(reader, number, generation) */
    public int v(PdfReader reader, int number, int generation) {
        return number;
    }

    /** addToBody(object) */
    public PdfIndirectObject o(PdfDictionary object) {
        return new PdfIndirectObject(0);
    }

    /** The body of the PDF: its objects and cross-reference table. */
    public static class Body {

        /** Offset of the cross-reference table. */
        public long c;

        /** add(object) */
        public PdfIndirectObject a(PdfObject object) {
            return new PdfIndirectObject(0);
        }

        /** add(object, number, inObjectStream) */
        public PdfIndirectObject b(PdfObject object, int number, boolean inObjectStream) {
            return new PdfIndirectObject(number);
        }

        /** writeCrossReferenceTable(out, root, info, encryption, fileId, previousXref) */
        public void g(OutputStreamCounter out, PdfIndirectReference root, PdfIndirectReference info, PdfIndirectReference encryption, PdfLiteral fileId, long previousXref) {
        }

        /** size() */
        public int f() {
            return 0;
        }
    }
}
