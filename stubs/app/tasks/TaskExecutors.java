// Stand-in for play-services-tasks' TaskExecutors: only the app-set kind of AdImage uses it.
package app.tasks;

import java.util.concurrent.Executor;

/** Executors tasks run their callbacks on. */
public final class TaskExecutors {

    /** Runs each callback at once on the calling thread. */
    public static final Executor DEFAULT = Runnable::run;

    private TaskExecutors() {
    }
}
