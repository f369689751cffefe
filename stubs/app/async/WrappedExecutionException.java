// Stand-in for play-services-tasks' RuntimeExecutionException under the renamed name app.async.WrappedExecutionException: only library kinds of TaskRunner use it.
package app.async;

/** Carries a task's failure through an unchecked exception. */
public class WrappedExecutionException extends RuntimeException {

    public WrappedExecutionException(Throwable cause) {
        super(cause);
    }
}
