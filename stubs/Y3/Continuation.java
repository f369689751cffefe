// Stand-in for play-services-tasks' Continuation in package Y3: only library kinds of the merged classes implement it.
package Y3;

/** Turns a finished task into a result. */
public interface Continuation {

    Object then(Task task) throws Exception;
}
