// Stand-in for firebase-encoders (not served).
package app.camera;

import java.io.IOException;

/** Encodes an object into an encoder context. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
