// Stand-in for iText 5's PdfIndirectObject in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** An object written with its number. */
public class PdfIndirectObject {

    private final int number;

    public PdfIndirectObject(int number) {
        this.number = number;
    }

    public PdfIndirectReference getIndirectReference() {
        return new PdfIndirectReference(number, 0);
    }
}
