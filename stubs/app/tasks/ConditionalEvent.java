// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** A conditional user-property change. */
public class ConditionalEvent {
    public EventRegistry registry;
}
