// Stand-in for iText 5's PdfStream in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A PDF stream. */
public class PdfStream extends PdfDictionary {

    public final byte[] bytes;

    public PdfStream(byte[] bytes) {
        this.bytes = bytes;
    }
}
