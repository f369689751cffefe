// Stand-in for iText 5's PdfVersionImp in package M6: only the stamper kind of AppPreferences uses it.
package M6;

/** The PDF version a writer writes. */
public class PdfVersionImp {

    public boolean headerWasWritten;
    public boolean appendMode;
    public char headerVersion = '4';
    public H6.PdfName catalogVersion;
}
