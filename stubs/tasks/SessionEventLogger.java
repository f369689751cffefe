// Stand-in for Firebase Sessions (not served).
package tasks;

import android.os.Bundle;

/** Logs session events and properties; the stand-in keeps nothing. */
public class SessionEventLogger {
    public void setUserProperty(long timestamp, Object value, String origin, String name) {
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
    }
}
