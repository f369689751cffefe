// Stand-in for iText 5's PdfObject under the renamed name H6.A0_2 (iText is replaced by OpenPDF): only the stamper kind of AppPreferences uses these renamed internals.
package H6;

/** A PDF object. */
public class A0_2 {

    /** Object type; 3 is a string. */
    public int r;

    /** isStream() */
    public boolean g() {
        return false;
    }
}
