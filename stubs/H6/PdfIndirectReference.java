// Stand-in for iText 5's PdfIndirectReference in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A reference to a numbered object. */
public class PdfIndirectReference extends PdfObject {

    /** Object number. */
    public int number;

    /**
     * The generation is dropped here; iText keeps it.
     */
    public PdfIndirectReference(int number, int generation) {
        this.number = number;
    }
}
