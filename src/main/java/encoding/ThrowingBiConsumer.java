/*
 * Two-argument callback whose body is allowed to throw IOException, which a plain BiConsumer
 * cannot declare.
 */
package encoding;

import java.io.IOException;

public interface ThrowingBiConsumer {
    void accept(Object first, Object second) throws IOException;
}
