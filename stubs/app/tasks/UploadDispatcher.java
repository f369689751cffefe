// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Dispatches uploads. */
public class UploadDispatcher {
    public final EventRegistry registry;

    public UploadDispatcher(EventRegistry registry) {
        this.registry = registry;
    }
}
