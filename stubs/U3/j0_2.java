// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement services holder. */
public class j0_2 {
    public I_2 y = new I_2();

    /** Checks that a component is present. */
    public static void c(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
