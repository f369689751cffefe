// Stand-in for iText 5's PdfIndirectReference under the renamed name H6.t0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** A reference to a numbered object. */
public class t0_2 extends A0_2 {

    /** Object number. */
    public int s;

    public t0_2(int number, int generation) {
        s = number;
    }
}
