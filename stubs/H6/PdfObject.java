// Stand-in for iText 5's PdfObject in package H6 (iText is replaced by OpenPDF): only the stamper kind of AppPreferences uses these internals.
package H6;

/** A PDF object. */
public class PdfObject {

    /** Object type; 3 is a string. */
    public int type;

    /**
     * Always false here, even for streams, unlike iText.
     */
    public boolean isStream() {
        return false;
    }
}
