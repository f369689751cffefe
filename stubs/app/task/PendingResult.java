// Stand-in for Guava's ListenableFuture under the renamed name app.task.PendingResult (the same as app.task.PendingFuture): only library kinds of TaskRunnable use it.
package app.task;

/** A future that calls listeners when done. */
public interface PendingResult extends PendingFuture {
}
