// Stand-in for Firebase Performance Monitoring (not served).
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** URL connection instrumentation; the connection is handed back unchanged. */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        // Not timed here, unlike Firebase's, which records the request.
        return url.openStream();
    }
}
