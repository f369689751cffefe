// Stand-in for the Firebase Realtime Database (not served).
package clock;

/** A clock. */
public interface Clock {
    long millis();
}
