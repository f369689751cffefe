// Stand-in for the Firebase Realtime Database (not served).
package connection;

import com.google.firebase.database.logging.LogWrapper;

import java.util.HashMap;
import java.util.Map;

/** The persistent connection; it is never connected, so listens are only stored. */
public class ServerConnection {
    public LogWrapper logger;
    public final HashMap listens = new HashMap();

    public ServerConnection(LogWrapper logger) {
        this.logger = logger;
    }

    public ListenRequest removeListen(ListenSpec spec) {
        return (ListenRequest) listens.remove(spec);
    }

    public boolean connected() {
        return false;
    }

    public void sendAction(String action, boolean isSensitive, Map data, Object listener) {
    }

    public void sendListen(ListenRequest request) {
    }

    public void checkIdle() {
    }
}
