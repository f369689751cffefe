// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** A registered trigger URI. */
public class TriggerRegistration {
    public int id;
    public long timestamp;
    public String uri;
}
