// Stand-in for kotlinx-coroutines' LimitedDispatcher (internal): only a library kind of TaskRunnable uses it.
package dispatch;

/** A dispatcher that runs a limited number of queued tasks at once. */
public class QueuedDispatcher {

    public Target dispatcher = new Target();

    /** The next queued task, or null. */
    public Runnable nextTask() {
        return null;
    }

    /** The dispatcher the queued tasks run on. */
    public static class Target {

        public boolean isDispatchNeeded() {
            return false;
        }

        public void dispatch(QueuedDispatcher queue, Runnable task) {
            // Runs the task inline; a real dispatcher schedules it.
            task.run();
        }
    }
}
