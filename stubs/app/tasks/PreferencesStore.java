// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import android.content.SharedPreferences;
import android.util.SparseArray;

/** Measurement preferences. */
public class PreferencesStore {
    public final StoredFlag backgroundFlag = new StoredFlag();
    private final SharedPreferences preferences;
    private SparseArray triggers = new SparseArray();

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void checkOnWorkerThread() {
    }

    public SharedPreferences sharedPreferences() {
        return preferences;
    }

    public SparseArray loadTriggers() {
        return triggers;
    }

    public void saveTriggers(SparseArray triggers) {
        this.triggers = triggers;
    }
}
