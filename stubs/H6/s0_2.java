// Stand-in for iText 5's PdfIndirectObject under the renamed name H6.s0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** An object written with its number. */
public class s0_2 {

    private final int number;

    public s0_2(int number) {
        this.number = number;
    }

    /** getIndirectReference() */
    public t0_2 a() {
        return new t0_2(number, 0);
    }
}
