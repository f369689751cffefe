// Stand-in for the Firebase Realtime Database (not served).
package core;

/** Assertions. */
public class Checks {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
