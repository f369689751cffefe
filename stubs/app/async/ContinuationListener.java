// Stand-in for play-services-tasks' continuation runner (zzd) under the name app.async.ContinuationListener: only library kinds of TaskRunner use it.
package app.async;

/** A continuation and the task its result goes to. */
public class ContinuationListener {

    public Continuation continuation;
    public Task resultTask;
}
