// Stand-in for the Firebase Realtime Database websocket (Tubesock, not served).
package websocket;

/** A websocket failure. */
public class HandshakeException extends RuntimeException {
    public HandshakeException(String message) {
        super(message);
    }

    public HandshakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
