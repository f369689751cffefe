// Stand-in for play-services-base (GMS client internals, not served).
package checks;

/** Preconditions. */
public class Checks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static Object notNull(Object value) {
        return checkNotNull(value);
    }
}
