// Stand-in for play-services-tasks' OnCompleteListener in package Y3: only library kinds of the merged classes implement it.
package Y3;

/** Hears that a task finished. */
public interface OnCompleteListener {

    void onComplete(Task task);
}
