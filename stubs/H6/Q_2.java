// Stand-in for iText 5's PdfArray under the renamed name H6.Q_2: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.ArrayList;

/** A PDF array. */
public class Q_2 extends A0_2 {

    public final ArrayList<A0_2> items = new ArrayList<>();

    /** add(object) */
    public boolean i(A0_2 object) {
        return items.add(object);
    }
}
