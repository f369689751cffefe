// Stand-in for iText 5's PdfDictionary in package H6: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.HashMap;

/** A PDF dictionary. */
public class PdfDictionary extends PdfObject {

    public HashMap s = new HashMap();

    public PdfDictionary() {
    }

    public PdfDictionary(PdfName type) {
    }

    /** get(key) */
    public PdfObject i(PdfName key) {
        return (PdfObject) s.get(key);
    }

    /** put(key, value) */
    @SuppressWarnings("unchecked")
    public void q(PdfName key, PdfObject value) {
        s.put(key, value);
    }

    /** getAsDict(key) */
    public PdfDictionary k(PdfName key) {
        PdfObject value = i(key);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    /** getDirectObject(key) */
    public PdfObject n(PdfName key) {
        return i(key);
    }
}
