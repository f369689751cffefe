// Stand-in for iText 5's PdfReader under the renamed name H6.H0_2: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.ArrayList;

/** A PDF read for stamping. */
public class H0_2 {

    /** Catalog. */
    public b0_2 g = new b0_2();
    /** Trailer. */
    public b0_2 f = new b0_2();
    /** Cross-reference entries. */
    public ArrayList d = new ArrayList();
    public boolean i;
    public boolean o;
    /** Whether a stamper was made on it. */
    public boolean k;
    public M_2 a = new M_2();
    /** PDF version digit. */
    public char l = '4';

    /** getPdfObjectRelease(object, parent) */
    public static A0_2 j(A0_2 object, A0_2 parent) {
        return object;
    }

    /** getPdfObject(object) */
    public static A0_2 i(A0_2 object) {
        return object;
    }

    /** getStreamBytes(stream, file) */
    public static byte[] m(L stream, V0_2 file) {
        return new byte[0];
    }

    /** releaseLastXrefPartial(object) */
    public static void n(A0_2 object) {
    }

    /** getPdfObjectRelease(number) */
    public A0_2 h(int number) {
        return null;
    }

    /** The encryption dictionary's reference. */
    public t0_2 f() {
        return null;
    }
}
