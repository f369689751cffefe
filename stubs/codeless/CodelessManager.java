// Stand-in for the Facebook SDK (not served): its CodelessManager.
package codeless;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/** State of codeless app indexing: the device session, the indexing switch and the indexer. */
public final class CodelessManager {
    public static final CodelessManager instance = new CodelessManager();

    /** Whether the server has switched app indexing on. */
    public static final AtomicBoolean indexingEnabled = new AtomicBoolean(false);

    public static volatile String deviceSessionId;

    /** The view indexer (an app.support2.FilterProcessor), null while none is registered. */
    public static volatile Object indexer;

    /** Whether an indexing-session check is under way. */
    public static volatile Boolean checkingSession = Boolean.FALSE;

    private CodelessManager() {
    }

    /** The device session id, made on first use. */
    public static synchronized String currentSessionId() {
        if (deviceSessionId == null) {
            deviceSessionId = UUID.randomUUID().toString();
        }
        return deviceSessionId;
    }
}
