// Stand-in for play-services-base (GMS client internals, not served).
package z3;

/** A failed GMS API call. */
public class ApiException extends Exception {
    /** Status of the call. */
    public static class Status {
        public final int q;

        public Status(int q) {
            this.q = q;
        }
    }

    public final Status q;

    public ApiException(Status q) {
        super(String.valueOf(q.q));
        this.q = q;
    }
}
