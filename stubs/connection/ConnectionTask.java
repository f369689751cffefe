// Stand-in for the Firebase Realtime Database (not served).
package connection;

/** Runs after a websocket opens. */
public class ConnectionTask implements Runnable {
    public final Object listener;
    public final int kind;

    public ConnectionTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
