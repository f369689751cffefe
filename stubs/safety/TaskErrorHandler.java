// Stand-in for the Facebook SDK (not served): its crash shield (CrashShieldHandler), which the
// merged classes call under many names; they all use this one class.
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps SDK failures from crashing the app: an object (or class) whose work threw is flagged, and
 * callers skip the work of a flagged object from then on.
 */
public final class TaskErrorHandler {
    /** Objects and classes whose work has failed; held weakly so they can still be collected. */
    public static final Set<Object> flaggedObjects =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private TaskErrorHandler() {
    }

    /** Flags the object whose work threw, so that its work is skipped from now on. */
    public static void handle(Object failed, Throwable throwable) {
        flaggedObjects.add(failed);
        Log.w("CrashShield", "Work of " + failed + " failed and is skipped from now on", throwable);
    }
}
