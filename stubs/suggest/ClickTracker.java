// Stand-in for the Facebook SDK (not served): the click listener of its suggested events.
package suggest;

import android.view.View;

/** Would log clicks on a view as suggested events; no event is kept, so nothing is attached. */
public final class ClickTracker {
    private ClickTracker() {
    }

    /**
     * Attaches nothing here; the SDK wraps the view's click listener to log events.
     */
    public static void attach(View view, View rootView, String activityName) {
    }
}
