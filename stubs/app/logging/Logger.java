// Stand-in for Lottie's Logger (Lottie is not in the build): only Lottie's network-cache kinds of the merged classes log through it.
package app.logging;

import android.util.Log;

/** Lottie's log calls. */
public final class Logger {

    private Logger() {
    }

    public static void debug() {
    }

    /**
     * Logs every call; Lottie logs each warning text only once.
     */
    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("LOTTIE", message, error);
    }
}
