// Stand-in for the Facebook SDK (not served): the activity lifecycle tracker of app events.
package lifecycle;

import android.app.Application;

/** Starts tracking activity sessions for app events; no session is logged, so nothing is tracked. */
public final class LifecycleTracker {
    private LifecycleTracker() {
    }

    public static void init(Application application, String appId) {
    }
}
