// Stand-in for play-services-base (GMS client internals, not served).
package z3;

/** A failed GMS API call. */
public class d_2 extends Exception {
    /** Status of the call. */
    public static class Status {
        public final int q;

        public Status(int q) {
            this.q = q;
        }
    }

    public final Status q;

    public d_2(Status q) {
        super(String.valueOf(q.q));
        this.q = q;
    }
}
