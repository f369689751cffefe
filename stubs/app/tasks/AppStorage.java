// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import android.content.SharedPreferences;

/** Measurement storage over shared preferences. */
public class AppStorage {
    public Object bridge;
    private final SharedPreferences preferences;
    private final MeasurementLog log = new MeasurementLog();

    public AppStorage(SharedPreferences preferences, Object bridge) {
        this.preferences = preferences;
        this.bridge = bridge;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public MeasurementLog getLog() {
        return log;
    }
}
