// Stand-in for iText 5's PdfName in package H6: only the stamper kind of AppPreferences uses it; the names are left empty.
package H6;

/** A PDF name. */
public class PdfName extends PdfObject {

    public static final PdfName w = new PdfName(), G0 = new PdfName(), d1 = new PdfName(), q1 = new PdfName(), K = new PdfName(),
            r1 = new PdfName(), N0 = new PdfName(), C3 = new PdfName(), d2 = new PdfName(), b3 = new PdfName(), p3 = new PdfName(),
            J3 = new PdfName(), K3 = new PdfName(), s0 = new PdfName(), s2 = new PdfName(), G1 = new PdfName(), j2 = new PdfName(),
            i2 = new PdfName(), r0 = new PdfName(), l2 = new PdfName(), F2 = new PdfName(), k2 = new PdfName(), F = new PdfName(),
            C1 = new PdfName(), B2 = new PdfName(), a2 = new PdfName(), n3 = new PdfName(), E3 = new PdfName(), X0 = new PdfName(),
            q0 = new PdfName(), L2 = new PdfName(), b2 = new PdfName();

    /** compareTo(other) */
    public int i(PdfName other) {
        return 0;
    }
}
