// Stand-in for the Firebase Realtime Database (not served).
package sync;

/** Callback of a listen. */
public interface ListenCallback {
}
