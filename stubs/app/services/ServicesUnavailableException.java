// Stand-in for play-services-base (GMS client internals, not served).
package app.services;

/** Google Play services are not available. */
public class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
    }
}
