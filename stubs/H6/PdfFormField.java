// Stand-in for iText 5's PdfFormField helpers in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** Form field helpers. */
public class PdfFormField {

    /**
     * Merges nothing here, unlike iText.
     */
    public static void mergeResources(PdfDictionary target, PdfDictionary source, PdfStamperImp writer) {
    }
}
