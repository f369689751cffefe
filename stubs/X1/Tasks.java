// Stand-in for play-services-tasks' Tasks helper in package X1 (its tasks are Y3.Task, not the served Task): only library kinds of the merged classes use it.
package X1;

import java.util.Collection;

import Y3.Task;

/** Makes finished tasks. */
public final class Tasks {

    private Tasks() {
    }

    public static Task forException(Exception exception) {
        return new Task(null, exception);
    }

    /** Here the tasks are handed back as the result. */
    public static Task whenAllComplete(Collection tasks) {
        return new Task(tasks, null);
    }
}
