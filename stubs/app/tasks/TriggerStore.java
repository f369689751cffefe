// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import java.util.ArrayList;
import java.util.List;

/** Stores trigger URIs. */
public class TriggerStore {
    public Object owner;
    public boolean registering;
    public int state;
    private final PreferencesStore storage;
    private final MeasurementLog log = new MeasurementLog();
    private final List pending = new ArrayList();
    private final EventParams params = new EventParams();

    public TriggerStore(PreferencesStore storage, Object owner) {
        this.storage = storage;
        this.owner = owner;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public PreferencesStore storage() {
        return storage;
    }

    public MeasurementLog log() {
        return log;
    }

    public List pendingTriggers() {
        return pending;
    }

    public EventParams params() {
        return params;
    }

    public void notifyDone() {
    }
}
