// Stand-in for iText 5's RandomAccessFileOrArray in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** An openable source of PDF bytes. */
public class RandomAccessFileOrArray {

    public final Object source;

    public RandomAccessFileOrArray(Object source) {
        this.source = source;
    }

    public void reOpen() {
    }

    public void close() {
    }
}
