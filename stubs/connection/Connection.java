// Stand-in for the Firebase Realtime Database (not served).
package connection;

import java.util.List;

/** A database connection; the stand-in never connects. */
public class Connection {
    public Object idleTask;
    public long lastActivityMillis;
    public final Object config;
    public final Object hostInfo;
    public final Object delegate;

    public Connection(Object config, Object hostInfo, Object delegate) {
        this.config = config;
        this.hostInfo = hostInfo;
        this.delegate = delegate;
    }

    /** Starts connecting; there is no server, so nothing is opened. */
    public void initialize() {
    }

    public boolean isReady() {
        return false;
    }

    public void closeWith(String reason) {
    }

    public void scheduleIdleCheck() {
    }

    /** Sends a write; with no server it is dropped. */
    public void put(String action, List path, Object data, String hash, Object listener) {
    }
}
