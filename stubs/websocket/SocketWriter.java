// Stand-in for the Firebase Realtime Database websocket (Tubesock, not served).
package websocket;

import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Writes queued frames to the socket. */
public class SocketWriter {
    public volatile boolean closed;
    public final BlockingQueue queue = new LinkedBlockingQueue();
    public WritableByteChannel channel;
    public final SocketConnection connection;
    public final Thread thread = new Thread();

    public SocketWriter(SocketConnection connection) {
        this.connection = connection;
    }
}
