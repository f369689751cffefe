// Stand-in for the Facebook SDK (not served): the pending session end of its activity lifecycle
// tracker.
package app.tasks;

/** When an activity was paused and its name, for ending the session later. */
public final class TimedEntry {
    public final Long timestamp;
    public final String key;

    public TimedEntry(Long timestamp, String key) {
        this.timestamp = timestamp;
        this.key = key;
    }
}
