// Stand-in for Firebase Sessions (not served).
package tasks;

import app.tasks.StoredFlag;
import app.tasks.StoredString;
import app.tasks.StoredTimestamp;

/** Stored session state. */
public class SessionSettings {
    /** Sessions end after 30 minutes without activity. */
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final StoredFlag pendingSessionStart = new StoredFlag();
    public final StoredTimestamp sessionTimestamp = new StoredTimestamp();
    public final StoredTimestamp sessionId = new StoredTimestamp();
    public final StoredString referrer = new StoredString();

    public boolean isSessionExpired(long now) {
        return now - sessionTimestamp.get() > SESSION_TIMEOUT_MILLIS;
    }
}
