// Stand-in for WorkManager (androidx.work, not in the pom): its logger, which keeps nothing.
package work;

/** WorkManager's logger; messages are dropped. */
public class WorkLogger {

    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
    }

    public void debug(String tag, String message, Throwable[] throwables) {
    }

    public void error(String tag, String message) {
    }
}
