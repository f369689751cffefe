// Stand-in for play-services-tasks' TaskCompletionSource: only a library (GMS client) kind of PendingTask uses it.
package async;

/** Completes a task. */
public class TaskSource {

    public Object result;

    public void setResult(Object result) {
        // A second call overwrites; play-services-tasks throws once a result is set.
        this.result = result;
    }
}
