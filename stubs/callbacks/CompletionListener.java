// Stand-in for play-services-tasks' OnCompleteListener: only a library kind of DispatchRunnable uses it.
package callbacks;

/** Hears that a task finished. */
public interface CompletionListener {

    void onComplete();
}
