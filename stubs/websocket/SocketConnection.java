// Stand-in for the Firebase Realtime Database websocket (Tubesock, not served).
package websocket;

import com.google.android.gms.internal.ads.Dl;
import handshake.Handshaker;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A websocket; the stand-in never opens a socket. */
public class SocketConnection {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public Dl listener;
    public volatile int state;
    public Socket socket;
    public final Handshaker handshaker = new Handshaker();
    public final SocketWriter writer = new SocketWriter(this);
    public final SocketReader reader = new SocketReader();

    public SocketConnection(Dl listener) {
        this.listener = listener;
    }

    /** No network: opening always fails. */
    public Socket openSocket() throws IOException {
        throw new IOException("No network in this build");
    }

    public void reset() {
    }

    public void closeSocket() {
        state = 5;
    }
}
