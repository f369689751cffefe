// Stand-in for the AdMob SDK (not served): the SDK runtime singleton.
package runtime;

/** Holds the error reporter. */
public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Reports SDK errors; the stand-in keeps none. */
    public static class ErrorReporter {
        public void report(String where, Throwable error) {
        }
    }
}
