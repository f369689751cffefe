// Stand-in for kotlinx-coroutines' CancellableContinuationImpl under the renamed name H7.e_2: only the Task.await bridge kind of ActionDispatcher resumes it.
package H7;

/** A suspended caller waiting for a task. */
public class e_2 {

    public Object result;
    public Throwable cancelCause;
    public boolean canceled;

    /** cancel(cause) */
    public boolean i(Throwable cause) {
        canceled = true;
        cancelCause = cause;
        return true;
    }

    /** resumeWith(result) */
    public void h(Object result) {
        this.result = result;
    }
}
