// Stand-in for the Firebase Realtime Database's LogWrapper (not served).
package com.google.firebase.database.logging;

/** A log wrapper whose debug logging is off. */
public class LogWrapper {
    /** Whether debug logging is on. */
    public boolean logsDebug() {
        // Always false here; Firebase's version answers from its logger's level.
        return false;
    }

    /** Logs a debug message; nothing is kept. */
    public void debug(String message, Throwable throwable) {
    }
}
