// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

/** Measurement event store; it holds no events. */
public class EventStore {
    public final EventRegistry registry;
    public Object service = new ServiceBridge();
    private final MeasurementLog log = new MeasurementLog();

    public EventStore(EventRegistry registry) {
        this.registry = registry;
    }

    public void initialize() {
    }

    public void prune() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    /** No database is opened, so the store is never ready. */
    public boolean isReady() {
        return false;
    }

    public SQLiteDatabase database() {
        return null;
    }

    public MeasurementLog logger() {
        return log;
    }
}
