// Stand-in for Firebase Remote Config realtime updates (not served).
package realtime;

import java.util.Date;

/** Backoff of the realtime connection. */
public class BackoffInfo {
    /** No backoff: the window ended at time 0. */
    public Date endTime = new Date(0L);
}
