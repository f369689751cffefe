// Stand-in for a library network-result callback (library unknown) that ActionDispatcher implements: only library code uses it.
package L1;

import java.io.IOException;
import java.util.Map;

/** Hears the end of a network request. */
public interface NetworkRequestCallback {
    void c(String url, int code, IOException throwable, byte[] responseBody, Map responseHeaders);
}
