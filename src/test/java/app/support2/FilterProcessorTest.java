/*
 * Checks that the websocket handshake request uses the root path when the URL has only a host and
 * port.
 */
package app.support2;

import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The websocket's opening handshake request. */
@RunWith(RobolectricTestRunner.class)
public class FilterProcessorTest {

    @Test
    public void aUrlWithOnlyAHostAsksForTheRoot() {
        // The key is a fixed nonce string passed as is; the two trailing arguments are null here.
        byte[] request = new FilterProcessor(URI.create("ws://localhost:8080"), "dGhlIHNhbXBsZSBub25jZQ==", null, null)
                .buildHandshakeRequest();

        String text = new String(request, StandardCharsets.UTF_8);
        // The request text is passed as the assertion message, so a failure shows the whole
        // request. A URL without a path must still give "GET /" in the request line.
        assertTrue(text, text.startsWith("GET / HTTP/1.1\r\nHost: localhost:8080\r\n"));
    }
}
