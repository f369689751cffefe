// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Stored trigger data for an app id. */
public class TriggerRecord {
}
