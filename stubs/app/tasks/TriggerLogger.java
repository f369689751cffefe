// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Log of the install-referrer and trigger work. */
public class TriggerLogger extends MeasurementLog {
}
