// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Upload state. */
public class UploadStateStore {
    public final EventRegistry registry;
    public final StoredTimestamp lastUploadTime = new StoredTimestamp();

    public UploadStateStore(EventRegistry registry) {
        this.registry = registry;
    }

    public void initialize() {
    }
}
