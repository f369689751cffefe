// Stand-in for play-services-tasks' Task: only library (Remote Config) kinds of the merged classes use it.
package async;

import java.util.concurrent.Executor;

/** A task whose result is passed on. */
public class Task {

    public Task continueWithTask(Executor executor, Object continuation) {
        // Returns itself; play-services-tasks returns a new task.
        return this;
    }

    public Task addOnCompleteListener(Executor executor, Object listener) {
        return this;
    }
}
