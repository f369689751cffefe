// Stand-in for iText 5's PRIndirectReference in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A reference read from a PDF. */
public class PRIndirectReference extends PdfIndirectReference {

    public PRIndirectReference(int number, int generation) {
        super(number, generation);
    }
}
