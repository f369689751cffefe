// Stand-in for iText 5's PageSize/Rectangle in package E6 (OpenPDF based, see
// app.pdf.PageSizes).
package E6;

import app.pdf.PageBounds;

import com.lowagie.text.Rectangle;

/** A page size, called by its renamed members. */
public class PageSize extends PageBounds {

    /** A4. */
    public static final PageSize b = new PageSize(app.pdf.PageSizes.DEFAULT_PAGE);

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
