// Stand-in for the Firebase Analytics connector used by Crashlytics (not served).
package O4;

import android.os.Bundle;

/** Analytics connector that logs events; nothing is kept. */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
