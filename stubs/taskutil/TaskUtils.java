// Stand-in for play-services-tasks' Tasks helper: only a library (Remote Config) kind of com.bumptech.glide.LibraryJobRunnable uses it.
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
