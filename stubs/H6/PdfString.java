// Stand-in for iText 5's PdfString in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A PDF string. */
public class PdfString extends PdfObject {

    private final String value;

    public PdfString(String value) {
        this.value = value;
        type = 3;
    }

    /**
     * The encoding is ignored here.
     */
    public PdfString(String value, String encoding) {
        this(value);
    }

    public String toUnicodeString() {
        return value;
    }
}
