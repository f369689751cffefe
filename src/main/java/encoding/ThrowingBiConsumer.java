package encoding;

import java.io.IOException;

/**
 * Callback taking two values that may fail with an IOException.
 */
public interface ThrowingBiConsumer {
    void accept(Object obj, Object obj2) throws IOException;
}
