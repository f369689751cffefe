// Stand-in for Firebase Crashlytics (not served).
package X4;

import android.os.Bundle;

/** Receives analytics events for Crashlytics. */
public interface a_2 {
    void f(Bundle bundle);
}
