// Stand-in for iText 5's PdfReader in package H6: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.ArrayList;

/** A PDF read for stamping. */
public class PdfReader {

    /** Catalog. */
    public PdfDictionary g = new PdfDictionary();
    /** Trailer. */
    public PdfDictionary f = new PdfDictionary();
    /** Cross-reference entries. */
    public ArrayList d = new ArrayList();
    public boolean i;
    public boolean o;
    /** Whether a stamper was made on it. */
    public boolean k;
    public PRTokeniser tokens = new PRTokeniser();
    /** PDF version digit. */
    public char l = '4';

    /** getPdfObjectRelease(object, parent) */
    public static PdfObject j(PdfObject object, PdfObject parent) {
        return object;
    }

    /** getPdfObject(object) */
    public static PdfObject i(PdfObject object) {
        return object;
    }

    /** getStreamBytes(stream, file) */
    public static byte[] m(PRStream stream, RandomAccessFileOrArray file) {
        return new byte[0];
    }

    /** releaseLastXrefPartial(object) */
    public static void n(PdfObject object) {
    }

    /** getPdfObjectRelease(number) */
    public PdfObject h(int number) {
        return null;
    }

    /** The encryption dictionary's reference. */
    public PdfIndirectReference f() {
        return null;
    }
}
