// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Consent precedence rules. */
public class ConsentState {
    /** A source may replace another of the same or lower precedence (lower number wins). */
    public static boolean canOverride(int proposed, int current) {
        return proposed <= current;
    }
}
