// Stand-in for the Firebase Realtime Database websocket (Tubesock, not served).
package handshake;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Websocket handshake. */
public class Handshaker {
    public static void setStatusLine(String line) {
    }

    public static void setHeaders(HashMap headers) {
    }

    public byte[] getHandshake() {
        // A fixed request line with no headers or key, unlike Tubesock.
        return "GET / HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.UTF_8);
    }
}
