// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Host of a measurement log. */
public interface LoggerHost {
    MeasurementLogger getLogger();
}
