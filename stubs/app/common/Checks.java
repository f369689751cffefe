// Stand-in for play-services-base (GMS client internals, not served).
package app.common;

/** Preconditions. */
public class Checks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
