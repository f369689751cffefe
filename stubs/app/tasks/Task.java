// Stand-in for play-services-tasks' Task: only the app-set kinds of AdImage and ActionDispatcher use it.
package app.tasks;

import java.util.concurrent.Executor;

/** A task whose result is passed on. */
public class Task {

    /**
     * Continuation never runs.
     */
    public Task continueWithTask(Executor executor, Y3.Continuation continuation) {
        return this;
    }
}
