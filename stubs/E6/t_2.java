// Stand-in for iText 5's PageSize/Rectangle under its renamed name E6.t_2 (OpenPDF based, on
// OpenPDF's Rectangle and PageSize).
package E6;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

/** A page size, called by its renamed members. */
public class t_2 extends Rectangle {

    /** A4. */
    public static final t_2 b = new t_2(PageSize.A4);

    public t_2(Rectangle size) {
        super(size);
    }

    /** getWidth() */
    public float g() {
        return getWidth();
    }

    /** getHeight() */
    public float d() {
        return getHeight();
    }
}
