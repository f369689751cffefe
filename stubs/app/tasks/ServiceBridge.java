// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Measurement service bridge: config, clock and components. */
public class ServiceBridge {
    public final MeasurementConfig config = new MeasurementConfig();
    public final Object clock = new Object();
    public EventParams eventParams;
    public TriggerStore triggerStore;
    public MeasurementLog log;
    public tasks.WorkerScheduler scheduler;
    public TriggerLogger logger;
    private final EngagementTracker sessionTracker = new EngagementTracker();
    private final MeasurementEventStore measurementEvents = new MeasurementEventStore();

    /** Measurement is off in the stand-in. */
    public boolean isEnabled() {
        return false;
    }

    public EngagementTracker getSessionTracker() {
        return sessionTracker;
    }

    public MeasurementEventStore measurementEvents() {
        return measurementEvents;
    }

    public static void ensureInitialized(Object component) {
        check(component);
    }

    public static void checkParams(Object component) {
        check(component);
    }

    public static void checkStore(Object component) {
        check(component);
    }

    public static void checkLog(Object component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
