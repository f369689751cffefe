// Stand-in for kotlinx-coroutines' CancellableContinuationImpl in package H7 (the real one is internal and is made only by suspendCancellableCoroutine): only the Task.await bridge kind of ActionDispatcher resumes it.
package H7;

/** A suspended caller waiting for a task. */
public class CancellableContinuationImpl {

    public Object result;
    public Throwable cancelCause;
    public boolean canceled;

    public boolean cancel(Throwable cause) {
        canceled = true;
        cancelCause = cause;
        // True even if already done; kotlinx returns false then.
        return true;
    }

    public void resumeWith(Object result) {
        this.result = result;
    }
}
