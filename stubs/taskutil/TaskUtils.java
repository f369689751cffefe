// Stand-in for play-services-tasks' Tasks helper under the renamed name taskutil.TaskUtils: only a library (Remote Config) kind of com.bumptech.glide.LibraryJobRunnable uses it.
package taskutil;

import async.Task;

/** Combines tasks. */
public final class TaskUtils {

    private TaskUtils() {
    }

    /** whenAllComplete(tasks) */
    public static Task whenAll(Task... tasks) {
        return new Task();
    }
}
