// Stand-in for iText 5's PRIndirectReference under the renamed name H6.K_2: only the stamper kind of AppPreferences uses it.
package H6;

/** A reference read from a PDF. */
public class K_2 extends t0_2 {

    public K_2(int number, int generation) {
        super(number, generation);
    }
}
