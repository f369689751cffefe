// Stand-in for Firebase Crashlytics (not served).
package crashreport;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Crashlytics background worker; runs each task at once on the calling thread. */
public class CrashWorker {
    public void submit(Runnable task) {
        task.run();
    }

    public FutureTask submitTask(Object task) {
        FutureTask future = task instanceof Callable ? new FutureTask((Callable) task) : new FutureTask((Runnable) task, null);
        future.run();
        return future;
    }
}
