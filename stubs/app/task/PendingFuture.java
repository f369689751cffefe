// Stand-in for Guava's ListenableFuture under the renamed name app.task.PendingFuture: only library (WorkManager) kinds use it.
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that calls listeners when done. */
public interface PendingFuture extends Future<Object> {

    void addListener(Runnable listener, Executor executor);
}
