// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import java.util.ArrayList;
import java.util.List;

import tasks.ConditionalPropertyRecord;

/** Client side of the measurement service; there is never a service to connect to. */
public class MeasurementEventStore {
    public MeasurementService service;
    public Object container;
    private final MeasurementLog log = new MeasurementLog();
    private final MeasurementUtils toolkit = new MeasurementUtils();
    private final List<Runnable> pending = new ArrayList<>();

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public boolean isRemoteService() {
        return false;
    }

    public MeasurementUtils toolkit() {
        return toolkit;
    }

    public void notifyConsent(boolean granted) {
    }

    /** Queues work for when a service connects, which never happens in the stand-in. */
    public void runWhenConnected(Runnable task) {
        pending.add(task);
    }

    public MeasurementLog log() {
        return log;
    }

    public void markServiceActive() {
    }

    public boolean isConnected() {
        return service != null;
    }

    public void flushPendingTasks() {
        pending.clear();
    }

    public void reconnectIfNeeded() {
    }

    public TriggerRecord currentRecord(boolean create) {
        return null;
    }

    public void post(Runnable task) {
    }

    public void sendConditionalProperty(ConditionalPropertyRecord record) {
    }
}
