// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

import android.os.Bundle;

/** Receives events logged for an app id. */
public interface AppIdEventLogger {
    void logEvent(String appId, String name, Bundle bundle);
}
