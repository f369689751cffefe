// Stand-in for a library worker run by a merged runnable (library unknown): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package tasks;

/** Processes its queued work. */
public class TaskWorker {
    public void process() {
    }
}
