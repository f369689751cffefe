// Stand-in for Firebase Crashlytics (not served).
package analyticsevents;

import android.os.Bundle;

/** Receives analytics events. */
public interface AnalyticsEventListener {
    void logBreadcrumb(String name, Bundle params);
}
