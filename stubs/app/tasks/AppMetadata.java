// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** App metadata sent to the measurement service. */
public class AppMetadata {
}
