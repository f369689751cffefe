// Stand-in for a library holder of a per-thread flag (library unknown): only a library kind of DispatchRunnable uses it.
package db;

/** Holds a per-thread flag. */
public class ThreadFlagHolder {
    public final Object flag = new ThreadLocal<Boolean>();
}
