// Stand-in for iText 5's RandomAccessFileOrArray under the renamed name H6.V0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** An openable source of PDF bytes. */
public class V0_2 {

    public final Object source;

    public V0_2(Object source) {
        this.source = source;
    }

    /** reOpen() */
    public void d() {
    }

    public void close() {
    }
}
