// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package tasks;

import app.tasks.ConditionalProperty;
import app.tasks.EventResult;

/** A conditional user property. */
public class ConditionalPropertyRecord {
    public final String appId;
    public final String origin;
    public final ConditionalProperty property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final long triggerTimeout;
    public final long timeToLive;
    public final EventResult expiredEvent;

    /**
     * timedOutEvent and triggeredEvent are dropped here, while Google measurement's
     * conditional-property record keeps both.
     */
    public ConditionalPropertyRecord(String appId, String origin, ConditionalProperty property, long creationTimestamp,
            boolean active, String triggerEventName, Object timedOutEvent, long triggerTimeout, Object triggeredEvent,
            long timeToLive, EventResult expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
