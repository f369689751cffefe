package app.logging;

import android.util.Log;

/**
 * The app's log helper: writes a message to the Android log under the given tag.
 */
public final class DebugLog {
    /**
     * Holds only static helpers; never instantiated.
     */
    private DebugLog() {
    }

    /** Logs at error level, as the app does for the paths of files it has just written. */
    public static void e(String tag, String message) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.e.
        Log.e(tag, String.valueOf(message));
    }
}
