// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Engagement timer. */
public class EngagementTimer {
    public void cancel() {
    }
}
