// Stand-in for play-services-base (GMS client internals, not served).
package y3;

/** Result of a connection attempt. */
public class ConnectionResult {
    /** Error code; 0 means success. */
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
