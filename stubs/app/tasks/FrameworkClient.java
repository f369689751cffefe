// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Upload framework client. */
public class FrameworkClient {
    public final EventRegistry registry;

    public FrameworkClient(EventRegistry registry) {
        this.registry = registry;
    }

    public void initialize() {
    }
}
