// Stand-in for androidx.arch.core.executor.ArchTaskExecutor under the name the code imports.
package app.executor;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
