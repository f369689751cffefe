// Stand-in for Okio's Okio helper under the renamed name stream.Streams: only an OkHttp kind of DispatchRunnable uses it.
package stream;

import java.util.logging.Logger;

/** Stream helpers. */
public final class Streams {

    public static final Logger logger = Logger.getLogger("okio.Okio");

    private Streams() {
    }
}
