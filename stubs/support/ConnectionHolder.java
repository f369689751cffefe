// Stand-in for the Firebase Realtime Database (not served).
package support;

/** Holds the persistent connection. */
public class ConnectionHolder {
    public Object connection;
}
