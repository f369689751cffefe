// Stand-in for iText 5's PdfDictionary under the renamed name H6.b0_2: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.HashMap;

/** A PDF dictionary. */
public class b0_2 extends A0_2 {

    public HashMap s = new HashMap();

    public b0_2() {
    }

    public b0_2(w0_2 type) {
    }

    /** get(key) */
    public A0_2 i(w0_2 key) {
        return (A0_2) s.get(key);
    }

    /** put(key, value) */
    @SuppressWarnings("unchecked")
    public void q(w0_2 key, A0_2 value) {
        s.put(key, value);
    }

    /** getAsDict(key) */
    public b0_2 k(w0_2 key) {
        A0_2 value = i(key);
        return value instanceof b0_2 ? (b0_2) value : null;
    }

    /** getDirectObject(key) */
    public A0_2 n(w0_2 key) {
        return i(key);
    }
}
