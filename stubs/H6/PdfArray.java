// Stand-in for iText 5's PdfArray in package H6: only the stamper kind of AppPreferences uses it.
package H6;

import java.util.ArrayList;

/** A PDF array. */
public class PdfArray extends PdfObject {

    public final ArrayList<PdfObject> items = new ArrayList<>();

    public boolean add(PdfObject object) {
        return items.add(object);
    }
}
