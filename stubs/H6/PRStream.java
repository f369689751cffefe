// Stand-in for iText 5's PRStream in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A stream read from a PDF. */
public class PRStream extends PdfDictionary {

    /** The reader it came from. */
    public PdfReader reader;
}
