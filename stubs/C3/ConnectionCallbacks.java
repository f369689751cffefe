// Stand-in for play-services-base (GMS client internals, not served).
package C3;

/** Told when a GMS client connects. */
public interface ConnectionCallbacks {
}
