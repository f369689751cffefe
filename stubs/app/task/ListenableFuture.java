// Stand-in for Guava's ListenableFuture (Guava is only a test dependency here): only library (WorkManager) kinds use it.
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that calls listeners when done. */
public interface ListenableFuture extends Future<Object> {

    void addListener(Runnable listener, Executor executor);
}
