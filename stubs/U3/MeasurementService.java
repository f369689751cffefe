// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement service host. */
public class MeasurementService implements LoggerHost {
    private final MeasurementLogger log = new MeasurementLogger();

    @Override
    public MeasurementLogger getLogger() {
        return log;
    }
}
