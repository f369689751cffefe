// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import tasks.ConditionalPropertyRecord;
import tasks.WorkerScheduler;

/** Registry of the upload components. */
public class EventRegistry {
    public InstallReferrerState referrerState;
    public EventStore store;
    public ReferrerClient referrerClient = new ReferrerClient();
    public UploadStateStore uploadState;
    public LoggingComponent loggingComponent;
    public InfrastructureScheduler infrastructureScheduler;
    public FrameworkClient frameworkClient;
    public UploadDispatcher dispatcher;
    public Integer expectedComponents = 0;
    public Integer initializedComponents = 0;
    public boolean initialized;
    private final WorkerScheduler worker = new WorkerScheduler();
    private final UploadSettings uploadSettings = new UploadSettings();
    private final MeasurementLog log = new MeasurementLog();
    private final Object clock = new Object();

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void ensureStarted() {
    }

    public TriggerRecord findTrigger(String appId) {
        return null;
    }

    public void removeConditional(ConditionalPropertyRecord record, TriggerRecord trigger) {
    }

    public void storeConditional(ConditionalPropertyRecord record, TriggerRecord trigger) {
    }

    public WorkerScheduler worker() {
        return worker;
    }

    public UploadSettings uploadSettings() {
        return uploadSettings;
    }

    public MeasurementLog logger() {
        return log;
    }

    public Object clock() {
        return clock;
    }

    /** Nothing is queued for upload in the stand-in. */
    public void processPending() {
    }
}
