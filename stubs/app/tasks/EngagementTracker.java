// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Records engagement time; the stand-in keeps nothing. */
public class EngagementTracker {
    public Object timer = new EngagementTimer();

    public void record(long timestamp, boolean force, boolean finish) {
    }

    public void resetSession() {
    }
}
