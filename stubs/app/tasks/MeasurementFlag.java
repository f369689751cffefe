// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** One measurement flag with its default value. */
public class MeasurementFlag {
    private final Object defaultValue;

    public MeasurementFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value; with no remote flags it is the default. */
    public Object get(Object unused) {
        return defaultValue;
    }
}
