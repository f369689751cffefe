// Stand-in for play-services-tasks' OnSuccessListener under the renamed package app.async: only library kinds of TaskRunner use it.
package app.async;

/** Hears a task's result. */
public interface OnSuccessListener {

    void onSuccess(Object result);
}
