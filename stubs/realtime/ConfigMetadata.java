// Stand-in for Firebase Remote Config realtime updates (not served).
package realtime;

/** Stored realtime metadata. */
public class ConfigMetadata {
    private final BackoffInfo backoff = new BackoffInfo();

    public BackoffInfo getBackoff() {
        return backoff;
    }
}
