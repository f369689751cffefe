// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement services holder. */
public class MeasurementServices {
    public MeasurementLogger y = new MeasurementLogger();

    /** Checks that a component is present. */
    public static void c(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
