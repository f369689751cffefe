// Stand-in for the Facebook SDK (not served): the logger of app-events sessions.
package appevents;

/** Logs the end of a session; nothing is kept or sent. */
public final class SessionLogger {
    private SessionLogger() {
    }

    public static void logSessionEnd(String activityName, SessionInfo session, String appId) {
    }
}
