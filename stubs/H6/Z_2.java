// Stand-in for iText 5's PdfDate under the renamed name H6.Z_2: only the stamper kind of AppPreferences uses it.
package H6;

/** A PDF date. */
public class Z_2 extends A0_2 {

    /** getW3CDate() */
    public String k() {
        return "";
    }
}
