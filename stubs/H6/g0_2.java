// Stand-in for iText 5's PdfDocument under the renamed name H6.g0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** The document a writer writes. */
public class g0_2 {

    /** addWriter(writer) */
    public void k(M0_2 writer) {
    }
}
