// Stand-in for iText 5's PdfName under the renamed name H6.w0_2: only the stamper kind of AppPreferences uses it; the names are left empty.
package H6;

/** A PDF name. */
public class w0_2 extends A0_2 {

    public static final w0_2 w = new w0_2(), G0 = new w0_2(), d1 = new w0_2(), q1 = new w0_2(), K = new w0_2(),
            r1 = new w0_2(), N0 = new w0_2(), C3 = new w0_2(), d2 = new w0_2(), b3 = new w0_2(), p3 = new w0_2(),
            J3 = new w0_2(), K3 = new w0_2(), s0 = new w0_2(), s2 = new w0_2(), G1 = new w0_2(), j2 = new w0_2(),
            i2 = new w0_2(), r0 = new w0_2(), l2 = new w0_2(), F2 = new w0_2(), k2 = new w0_2(), F = new w0_2(),
            C1 = new w0_2(), B2 = new w0_2(), a2 = new w0_2(), n3 = new w0_2(), E3 = new w0_2(), X0 = new w0_2(),
            q0 = new w0_2(), L2 = new w0_2(), b2 = new w0_2();

    /** compareTo(other) */
    public int i(w0_2 other) {
        return 0;
    }
}
