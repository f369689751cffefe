// Stand-in for iText 5's PdfVersionImp under the renamed name M6.a_2: only the stamper kind of AppPreferences uses it.
package M6;

/** The PDF version a writer writes. */
public class a_2 {

    public boolean a;
    public boolean b;
    public char c = '4';
    public H6.w0_2 d;
}
