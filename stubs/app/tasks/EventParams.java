// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import android.os.Bundle;

/** Builds measurement events. */
public class EventParams {
    public EventResult buildEvent(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (name == null) {
            return null;
        }
        return new EventResult();
    }

    public void checkOnWorkerThread() {
    }

    /** 0: the app may not register triggers (no measurement service here). */
    public int triggerEligibility() {
        return 0;
    }
}
