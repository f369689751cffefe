// Stand-in for play-services-base (GMS client internals, not served).
package z3;

/** A failed GMS API call. */
public class ApiException extends Exception {
    /** Status of the call. */
    public static class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }

    public final Status status;

    public ApiException(Status status) {
        super(String.valueOf(status.statusCode));
        this.status = status;
    }
}
