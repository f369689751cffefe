// Stand-in for iText 5's PdfName in package H6: only the stamper kind of AppPreferences uses it; the names are left empty.
package H6;

/** A PDF name. */
public class PdfName extends PdfObject {

    public static final PdfName ACROFORM = new PdfName(), DR = new PdfName(), FONT = new PdfName(),
            HELV = new PdfName(), BASEFONT = new PdfName(), HELVETICA = new PdfName(),
            ENCODING = new PdfName(), WIN_ANSI_ENCODING = new PdfName(), NAME = new PdfName(),
            SUBTYPE = new PdfName(), TYPE1 = new PdfName(), ZADB = new PdfName(),
            ZAPFDINGBATS = new PdfName(), DA = new PdfName(), PAGES = new PdfName(), ITXT = new PdfName(),
            OCPROPERTIES = new PdfName(), OCGS = new PdfName(), D = new PdfName(), ORDER = new PdfName(),
            RBGROUPS = new PdfName(), OFF = new PdfName(), AS = new PdfName(), INFO = new PdfName(),
            PRODUCER = new PdfName(), METADATA = new PdfName(), TYPE = new PdfName(), XML = new PdfName(),
            CRYPT = new PdfName(), FILTER = new PdfName(), ROOT = new PdfName(), MODDATE = new PdfName();

    /**
     * Always 0 here; iText orders names by their bytes.
     */
    public int compareTo(PdfName other) {
        return 0;
    }
}
