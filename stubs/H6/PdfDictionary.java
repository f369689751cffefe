// Stand-in for iText 5's PdfDictionary in package H6: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.HashMap;

/** A PDF dictionary. */
public class PdfDictionary extends PdfObject {

    public HashMap hashMap = new HashMap();

    public PdfDictionary() {
    }

    /**
     * The type is not stored; iText puts it under /Type.
     */
    public PdfDictionary(PdfName type) {
    }

    public PdfObject get(PdfName key) {
        return (PdfObject) hashMap.get(key);
    }

    @SuppressWarnings("unchecked")
    public void put(PdfName key, PdfObject value) {
        hashMap.put(key, value);
    }

    public PdfDictionary getAsDict(PdfName key) {
        PdfObject value = get(key);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    public PdfObject getDirectObject(PdfName key) {
        return get(key);
    }
}
