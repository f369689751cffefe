// Stand-in for iText 5's PdfString under the renamed name H6.O0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** A PDF string. */
public class O0_2 extends A0_2 {

    private final String value;

    public O0_2(String value) {
        this.value = value;
        r = 3;
    }

    public O0_2(String value, String encoding) {
        this(value);
    }

    /** toUnicodeString() */
    public String j() {
        return value;
    }
}
