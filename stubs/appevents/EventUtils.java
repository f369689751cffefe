// Stand-in for the Facebook SDK (not served): helpers of its codeless view hierarchy.
package appevents;

import android.app.Activity;
import android.view.View;

/** Finds an activity's root view and tells whether the device is an emulator. */
public final class EventUtils {
    private EventUtils() {
    }

    public static View rootViewOf(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }

    public static boolean isEmulator() {
        return false;
    }
}
