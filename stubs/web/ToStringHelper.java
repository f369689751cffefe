// Stand-in for Guava's MoreObjects.ToStringHelper (R8-merged with a direct executor; Guava is only a test dependency here) in package web: only library kinds of TaskRunnable use it.
package web;

/** Builds a class-name description; also runs tasks directly. */
public class ToStringHelper {

    private final String className;
    /** Last value holder of the description (the merged class gives none here). */
    public Object last;

    public ToStringHelper(String className) {
        this.className = className;
    }

    /** Runs the task on the calling thread. */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Never lists values in the braces, unlike Guava.
     */
    @Override
    public String toString() {
        return className + "{}";
    }
}
