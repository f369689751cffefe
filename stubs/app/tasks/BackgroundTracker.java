// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Tracks the app going to the background. */
public class BackgroundTracker {
    public boolean inBackground;
    public Object service;
    public EngagementTracker engagementTracker = new EngagementTracker();
    private final MeasurementLog log = new MeasurementLog();
    private final PreferencesStore preferences;

    public BackgroundTracker(PreferencesStore preferences, Object service) {
        this.preferences = preferences;
        this.service = service;
    }

    public void checkOnWorkerThread() {
    }

    public MeasurementLog logger() {
        return log;
    }

    public PreferencesStore prefs() {
        return preferences;
    }
}
