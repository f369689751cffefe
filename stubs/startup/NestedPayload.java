// Stand-in for Firebase core (firebase-common, not served).
package startup;

import android.content.Context;

/** Firebase app start-up (the name is R8's); there are no options or services to start. */
public class NestedPayload {
    private static volatile boolean initialized;

    /** Starts Firebase for the app; only remembers that it was called. */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
