// Stand-in for Firebase Performance Monitoring (not served).
package transport;

/** Sends performance events; nothing is sent. */
public class EventTransport {
    public static final EventTransport instance = new EventTransport();
}
