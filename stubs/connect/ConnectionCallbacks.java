// Stand-in for play-services-base (GMS client internals, not served).
package connect;

/** Account accessor of a client connection. */
public class ConnectionCallbacks {
}
