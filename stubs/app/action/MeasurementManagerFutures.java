// Stand-in for androidx.privacysandbox.ads-adservices' MeasurementManagerFutures implementation (not
// served): its repository, the MeasurementManager, that the app.action blocks call. Nothing is registered; only ad measurement reaches it.
package app.action;

import android.net.Uri;
import android.view.InputEvent;

/** Holds the measurement repository the suspend actions forward to. */
public class MeasurementManagerFutures {

    public final Repository repository = new Repository();

    /** The measurement manager: sources and triggers are dropped, the API reads as disabled. */
    public static class Repository {

        /** registerSource(uri, event) */
        public void processEvent(Uri uri, InputEvent event) {
        }

        /** registerTrigger(uri) */
        public void processUri(Uri uri) {
        }

        /** getMeasurementApiStatus(): 0, disabled. */
        public Object fetch() {
            return 0;
        }
    }
}
