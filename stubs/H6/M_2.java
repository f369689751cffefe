// Stand-in for iText 5's RandomAccessFileOrArray (a reader's source) in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** The source a reader reads from. */
public class M_2 {

    public Object a;
}
