// Stand-in for iText 5's Rectangle (page size) under the name app.pdf.PageBounds, on OpenPDF's Rectangle.
package app.pdf;

import com.lowagie.text.Rectangle;

/** The size of a PDF page, in points. */
public class PageBounds extends Rectangle {

    public PageBounds(Rectangle size) {
        super(size);
    }
}
