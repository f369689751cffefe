// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** A user property value. */
public class ConditionalProperty {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public ConditionalProperty(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
