// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package measurement;

/** The measurement service. */
public class MeasurementService {
}
