// Stand-in for iText 5's Document in package E6 with its renamed members; the same
// class as app.pdf.PdfBuilder (OpenPDF based), whose members these hand on to.
package E6;

import app.pdf.PdfBuilder;

import com.lowagie.text.Rectangle;

/** A PDF document, called by its renamed members. */
public class Document extends PdfBuilder {

    public Document(int unused) {
        super(unused);
    }

    /** open() */
    public void a() {
        open();
    }

    /** addCreationDate() */
    public boolean g() {
        return addCreationDate();
    }

    /** addAuthor(String) */
    public boolean f(String author) {
        return addAuthor(author);
    }

    /** addCreator(String) */
    public boolean h(String creator) {
        return addCreator(creator);
    }

    /** setPageSize(Rectangle) */
    public boolean b(Rectangle pageSize) {
        return setPageSize(pageSize);
    }

    /** newPage() */
    public boolean c() {
        return newPage();
    }

    /** add(Image), placed at the position written into its fields N and O. */
    public boolean e(Image image) {
        image.absoluteX = image.N;
        image.absoluteY = image.O;
        return add(image);
    }
}
