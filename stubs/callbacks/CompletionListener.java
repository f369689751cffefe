// Stand-in for play-services-tasks' OnCompleteListener under the renamed name callbacks.CompletionListener: only a library kind of DispatchRunnable uses it.
package callbacks;

/** Hears that a task finished. */
public interface CompletionListener {

    void onComplete();
}
