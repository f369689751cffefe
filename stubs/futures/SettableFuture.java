// Stand-in for WorkManager (androidx.work, not in the pom): its settable future.
package futures;

import app.task.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future completed by a call to set. */
public class SettableFuture implements ListenableFuture {

    private Object value;
    private boolean done;

    /**
     * Returns at once, null until set, unlike WorkManager's, which blocks; setException and
     * setFuture store nothing here.
     */
    public Object get() {
        return value;
    }

    public Object get(long timeout, TimeUnit unit) {
        return value;
    }

    public boolean set(Object value) {
        this.value = value;
        done = true;
        return true;
    }

    public boolean k(Object value) {
        return set(value);
    }

    public boolean setFuture(ListenableFuture future) {
        done = true;
        return true;
    }

    public boolean setException(Throwable throwable) {
        done = true;
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public boolean isDone() {
        return done;
    }
}
