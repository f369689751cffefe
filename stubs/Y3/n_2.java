// Stand-in for play-services-tasks' internal Task implementation (renamed Y3.n_2; the served com.google.android.gms.tasks has it only under its hidden name): only library kinds of the merged classes use it.
package Y3;

/** A finished or pending task result. */
public class n_2 {

    /** Whether the task was canceled. */
    public boolean d;
    private final Object result;
    private final Exception exception;

    public n_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** getException() */
    public Exception f() {
        return exception;
    }

    /** getResult() */
    public Object g() {
        return result;
    }

    /** isSuccessful() */
    public boolean i() {
        return exception == null && !d;
    }
}
