// Stand-in for play-services-base (GMS client internals, not served).
package z3;

/** Told when a connection fails. */
public interface OnConnectionFailedListener {
}
