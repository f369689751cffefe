// Stand-in for play-services-tasks' OnCompleteListener under its renamed name Y3.c_2: only library kinds of the merged classes implement it.
package Y3;

/** Hears that a task finished. */
public interface c_2 {

    /** onComplete(task) */
    void e(n_2 task);
}
