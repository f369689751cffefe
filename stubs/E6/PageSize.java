// Stand-in for iText 5's PageSize/Rectangle in package E6 (OpenPDF based, on
// OpenPDF's Rectangle and PageSize).
package E6;

import com.lowagie.text.Rectangle;

/** A page size, called by its renamed members. */
public class PageSize extends Rectangle {

    /** A4. */
    public static final PageSize b = new PageSize(com.lowagie.text.PageSize.A4);

    public PageSize(Rectangle size) {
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
