// Stand-in for Firebase core (firebase-common, not served): FirebaseApp.initializeApp.
package startup;

import android.content.Context;

/** Firebase app start-up; there are no options or services to start. */
public class FirebaseInitializer {
    private static volatile boolean initialized;

    /** Starts Firebase for the app; only remembers that it was called. */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
