// Stand-in for play-services-tasks' internal Task implementation (in package Y3; the served com.google.android.gms.tasks has it only under its hidden name): only library kinds of the merged classes use it.
package Y3;

/** A finished or pending task result. */
public class Task {

    /** Whether the task was canceled. */
    public boolean canceled;
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        return result;
    }

    /**
     * Unlike play-services, getResult never throws on failure.
     */
    public boolean isSuccessful() {
        return exception == null && !canceled;
    }
}
