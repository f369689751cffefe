// Stand-in for the Firebase Realtime Database websocket (Tubesock, not served).
package websocket;

import java.io.DataInputStream;

/** Reads frames from the socket. */
public class SocketReader {
    public DataInputStream stream;

    public void start() {
    }
}
