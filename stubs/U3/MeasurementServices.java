// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement services holder. */
public class MeasurementServices {
    public MeasurementLogger logger = new MeasurementLogger();

    /** Checks that a component is present. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
