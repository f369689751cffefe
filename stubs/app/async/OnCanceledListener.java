// Stand-in for play-services-tasks' OnCanceledListener under the renamed package app.async: only library kinds of TaskRunner use it.
package app.async;

/** Hears that a task was canceled. */
public interface OnCanceledListener {

    void onCanceled(Task task);
}
