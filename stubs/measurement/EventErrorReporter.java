// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package measurement;

import android.os.Bundle;

/** Reports event errors. */
public interface EventErrorReporter {
    void reportEventError(String reason, String description, Bundle extras);
}
