// Stand-in for play-services-base (GMS client internals, not served).
package checks;

/** Preconditions. */
public class Preconditions {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
