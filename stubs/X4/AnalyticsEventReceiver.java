// Stand-in for Firebase Crashlytics (not served).
package X4;

import android.os.Bundle;

/** Receives analytics events for Crashlytics. */
public interface AnalyticsEventReceiver {
    void logAppException(Bundle bundle);
}
