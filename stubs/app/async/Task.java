// Stand-in for play-services-tasks' internal Task implementation: only library kinds of TaskRunner use it.
package app.async;

/** A task result that can be set once. */
public class Task {

    public boolean canceled;
    private Object result;
    private Exception exception;

    /**
     * Never throws; the library's Task throws here when it is unfinished or failed.
     */
    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setCanceled() {
        canceled = true;
    }
}
