// Stand-in for iText 5's PRStream under the renamed name H6.L: only the stamper kind of AppPreferences uses it.
package H6;

/** A stream read from a PDF. */
public class L extends b0_2 {

    /** The reader it came from. */
    public H0_2 C;
}
