// Stand-in for iText 5's PdfDocument in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** The document a writer writes. */
public class PdfDocument {

    public void addWriter(PdfStamperImp writer) {
    }
}
