// Stand-in for iText 5's PdfReader in package H6: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.ArrayList;

/** A PDF read for stamping. */
public class PdfReader {

    public PdfDictionary catalog = new PdfDictionary();
    public PdfDictionary trailer = new PdfDictionary();
    /** Cross-reference entries. */
    public ArrayList xrefObj = new ArrayList();
    public boolean encrypted;
    public boolean ownerPasswordUsed;
    /** Whether a stamper was made on it. */
    public boolean tampered;
    public PRTokeniser tokens = new PRTokeniser();
    /** PDF version digit. */
    public char pdfVersion = '4';

    public static PdfObject getPdfObjectRelease(PdfObject object, PdfObject parent) {
        return object;
    }

    /**
     * References are not resolved here; iText follows them to their object.
     */
    public static PdfObject getPdfObject(PdfObject object) {
        return object;
    }

    public static byte[] getStreamBytes(PRStream stream, RandomAccessFileOrArray file) {
        return new byte[0];
    }

    public static void releaseLastXrefPartial(PdfObject object) {
    }

    public PdfObject getPdfObjectRelease(int number) {
        return null;
    }

    /** The encryption dictionary's reference. */
    public PdfIndirectReference getCryptoRef() {
        return null;
    }
}
