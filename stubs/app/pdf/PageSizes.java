// Stand-in for iText 5's PageSize under the name app.pdf.PageSizes, on OpenPDF's PageSize.
package app.pdf;

import com.lowagie.text.PageSize;

/** The page sizes the app writes. */
public final class PageSizes {

    /** A4, 595 x 842 points. */
    public static final PageBounds DEFAULT_PAGE = new PageBounds(PageSize.A4);

    private PageSizes() {
    }
}
