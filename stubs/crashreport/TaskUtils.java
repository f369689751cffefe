// Stand-in for Firebase Crashlytics (not served).
package crashreport;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Waits for a Crashlytics task. */
public class TaskUtils {
    public static Object await(Future task) throws Exception {
        return task.get(4, TimeUnit.SECONDS);
    }
}
