// Stand-in for Okio's Okio helper: only an OkHttp kind of DispatchRunnable uses it.
package stream;

import java.util.logging.Logger;

/** Stream helpers. */
public final class Okio {

    public static final Logger logger = Logger.getLogger("okio.Okio");

    private Okio() {
    }
}
