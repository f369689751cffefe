// Stand-in for play-services-base (GMS client internals, not served).
package app.common;

/** Told when a GMS client connects or is suspended. */
public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
