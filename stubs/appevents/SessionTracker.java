// Stand-in for the Facebook SDK (not served): the activity lifecycle tracker of app events.
package appevents;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

/** The current session, the number of activities in the foreground and the pending session end. */
public final class SessionTracker {
    public static volatile SessionInfo currentSession;
    public static final AtomicInteger foregroundCount = new AtomicInteger(0);
    public static volatile String appId;
    public static final Object lock = new Object();
    public static ScheduledFuture<?> pendingTask;

    private SessionTracker() {
    }
}
