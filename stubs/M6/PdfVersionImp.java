// Stand-in for iText 5's PdfVersionImp in package M6: only the stamper kind of AppPreferences uses it.
package M6;

/** The PDF version a writer writes. */
public class PdfVersionImp {

    public boolean a;
    public boolean b;
    public char c = '4';
    public H6.PdfName d;
}
