// Stand-in for Firebase Remote Config realtime updates (not served).
package realtime;

import java.util.concurrent.ScheduledExecutorService;

/** Realtime config updates; there is no server, so it never connects. */
public class ConfigUpdateHandler {
    public final ConfigMetadata metadata = new ConfigMetadata();
    public Object installations;
    public ScheduledExecutorService executor;

    public boolean canConnect() {
        return false;
    }

    public void scheduleRetry() {
    }
}
