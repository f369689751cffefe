// Stand-in for play-services-tasks' continuation runner (zzd) under the renamed name app.async.SequentialExecutor: only library kinds of TaskRunner use it.
package app.async;

/** A continuation and the task its result goes to. */
public class SequentialExecutor {

    public Continuation continuation;
    public Task resultTask;
}
