// Stand-in for the Facebook SDK (not served): an app-events session.
package appevents;

/** A session of app use, from its start time to its last event time. */
public final class SessionInfo {
    public final Long startTime;
    public final Long lastEventTime;

    public SessionInfo(Long startTime, Long lastEventTime) {
        this.startTime = startTime;
        this.lastEventTime = lastEventTime;
    }

    /** Forgets the stored session; none is ever stored. */
    public static void clearSaved() {
    }
}
