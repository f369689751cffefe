// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package measurement;

import android.os.Bundle;

/** Logs measurement events; the stand-in keeps nothing. */
public class EventLogger {
    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }
}
