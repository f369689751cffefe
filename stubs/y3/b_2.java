// Stand-in for play-services-base (GMS client internals, not served).
package y3;

/** Result of a connection attempt. */
public class b_2 {
    /** Error code; 0 means success. */
    public final int r;

    public b_2(int r) {
        this.r = r;
    }
}
