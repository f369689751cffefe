// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Applies consent changes. */
public class ConsentHandler {
    public Object container;
    private final PreferencesStore preferences;
    private final MeasurementLog log = new MeasurementLog();

    public ConsentHandler(PreferencesStore preferences, Object container) {
        this.preferences = preferences;
        this.container = container;
    }

    public PreferencesStore preferences() {
        return preferences;
    }

    public MeasurementLog log() {
        return log;
    }
}
