// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Upload scheduler. */
public class InfrastructureScheduler {
    public final EventRegistry registry;
    public final int kind;

    public InfrastructureScheduler(EventRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    public void initialize() {
    }
}
