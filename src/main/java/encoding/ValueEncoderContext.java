/*
 * Contract for writing a single value, either a string or a boolean, returning a context for
 * chaining; writes may fail with IOException.
 */
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
