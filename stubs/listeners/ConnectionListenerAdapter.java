// Stand-in for the Firebase Realtime Database (not served).
package listeners;

import connection.Connection;

/** Passes app lifecycle events to a connection. */
public class ConnectionListenerAdapter {
    public final Connection connection;

    public ConnectionListenerAdapter(Connection connection) {
        this.connection = connection;
    }
}
