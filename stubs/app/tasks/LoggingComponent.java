// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Upload logging component. */
public class LoggingComponent {
    public final EventRegistry registry;

    public LoggingComponent(EventRegistry registry) {
        this.registry = registry;
    }

    public void initialize() {
    }
}
