// Stand-in for iText 5's PdfDate in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A PDF date. */
public class PdfDate extends PdfObject {

    public String getW3CDate() {
        // Empty here; iText gives the date in W3C form.
        return "";
    }
}
