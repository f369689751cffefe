/*
 * Checks the text HttpErrorReader.readErrorMessage builds for a reply with status 404 and no error
 * body: it holds the request URL and the status and ends in a newline.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message made from a failed download's reply. */
@RunWith(RobolectricTestRunner.class)
public class HttpErrorReaderTest {

    @Test
    public void aFailureWithoutErrorBodyGivesTheUrlAndStatus() throws Exception {
        // This anonymous connection never touches the network: connect and disconnect do nothing
        // and getResponseCode always returns 404. getErrorStream keeps HttpURLConnection's
        // default, which returns null.
        HttpURLConnection connection = new HttpURLConnection(new URL("http://localhost/anim.json")) {
            @Override
            public int getResponseCode() {
                return 404;
            }

            @Override
            public void connect() throws IOException {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };

        assertEquals("Unable to fetch http://localhost/anim.json. Failed with 404\n",
                new HttpErrorReader(connection).readErrorMessage());
    }
}
