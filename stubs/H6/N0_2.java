// Stand-in for iText 5's PdfStream under the renamed name H6.N0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** A PDF stream. */
public class N0_2 extends b0_2 {

    public final byte[] bytes;

    public N0_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
