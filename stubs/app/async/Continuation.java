// Stand-in for play-services-tasks' Continuation: only library kinds of TaskRunner use it.
package app.async;

/** Turns a finished task into a result. */
public interface Continuation {

    Object then(Task task) throws Exception;
}
