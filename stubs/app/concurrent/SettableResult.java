// Stand-in for Guava's SettableFuture under the renamed name app.concurrent.SettableResult: only a library (WorkManager) kind of AdImage uses it.
package app.concurrent;

/** A result set later, once. */
public class SettableResult {

    public Object value;
    public Throwable exception;

    public boolean set(Object value) {
        this.value = value;
        return true;
    }

    public boolean setException(Throwable exception) {
        this.exception = exception;
        return true;
    }
}
