// Stand-in for iText 5's PdfStamperImp under the renamed name H6.M0_2: only the stamper kind of AppPreferences uses it; nothing is written.
package H6;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;

/** Writes a read PDF again with changes. */
public class M0_2 {

    public I_2 a;
    public g0_2 c;
    public Body f = new Body();
    public long j;
    public M6.a_2 k = new M6.a_2();
    public l0_2 m;
    public boolean n;
    public HashMap B = new HashMap();
    public b0_2 D = new b0_2();
    public HashMap R;
    public V0_2 S;
    public H0_2 T;
    public F_2 U;
    public HashMap V;
    public boolean W;
    public boolean X;
    public HashSet Y;
    public boolean Z;
    public int a0;

    public M0_2(g0_2 document, OutputStream output) {
        c = document;
        a = new I_2(output);
    }

    /** open() */
    public void a() {
    }

    /** markUsed(object) */
    public void B(b0_2 object) {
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
    public int v(H0_2 reader, int number, int generation) {
        return number;
    }

    /** addToBody(object) */
    public s0_2 o(b0_2 object) {
        return new s0_2(0);
    }

    /** The body of the PDF: its objects and cross-reference table. */
    public static class Body {

        /** Offset of the cross-reference table. */
        public long c;

        /** add(object) */
        public s0_2 a(A0_2 object) {
            return new s0_2(0);
        }

        /** add(object, number, inObjectStream) */
        public s0_2 b(A0_2 object, int number, boolean inObjectStream) {
            return new s0_2(number);
        }

        /** writeCrossReferenceTable(out, root, info, encryption, fileId, previousXref) */
        public void g(I_2 out, t0_2 root, t0_2 info, t0_2 encryption, v0_2 fileId, long previousXref) {
        }

        /** size() */
        public int f() {
            return 0;
        }
    }
}
