// Stand-in for iText 5's PdfWriter.PdfTrailer under the renamed name H6.S0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** The trailer of a PDF. */
public class S0_2 {

    public S0_2(int size, long offset, t0_2 root, t0_2 info, t0_2 encryption, v0_2 fileId, long previousXref) {
    }

    /** toPdf(writer, out) */
    public void h(M0_2 writer, I_2 out) {
    }
}
