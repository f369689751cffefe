// Stand-in for Firebase core (firebase-common, not served).
package app;

/** Handle of the Firebase app. */
public class AppHandle {
    /** Options the app was created with. */
    public static class Options {
        public String applicationId = "";
    }

    public final Options options = new Options();

    public void ensureNotDeleted() {
    }

    /** Adds an app lifecycle listener; the app is never backgrounded or deleted here. */
    public void addListener(Object listener) {
    }
}
