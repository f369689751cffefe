// Stand-in for play-services-tasks' Continuation under its renamed name Y3.a_2: only library kinds of the merged classes implement it.
package Y3;

/** Turns a finished task into a result. */
public interface a_2 {

    /** then(task) */
    Object l(n_2 task) throws Exception;
}
