// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Install-referrer state of the uploader. */
public class InstallReferrerState {
    public final EventRegistry registry;
    public ServiceBridge service = new ServiceBridge();

    public InstallReferrerState(EventRegistry registry) {
        this.registry = registry;
    }
}
