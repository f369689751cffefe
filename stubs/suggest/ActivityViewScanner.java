// Stand-in for the Facebook SDK (not served): the view observer of its suggested events.
package suggest;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Watches one activity's views. */
public class ActivityViewScanner {
    public final WeakReference<Activity> activityRef;

    public ActivityViewScanner(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
