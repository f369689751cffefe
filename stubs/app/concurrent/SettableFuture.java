// Stand-in for Guava's SettableFuture: only a library (WorkManager) kind of AdImage uses it.
package app.concurrent;

/** A result set later, once. */
public class SettableFuture {

    public Object value;
    public Throwable exception;

    /**
     * Always true and overwrites; Guava returns false once a value is set.
     */
    public boolean set(Object value) {
        this.value = value;
        return true;
    }

    public boolean setException(Throwable exception) {
        this.exception = exception;
        return true;
    }
}
