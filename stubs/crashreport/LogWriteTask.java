// Stand-in for Firebase Crashlytics (not served).
package crashreport;

/** Writes a breadcrumb to the log; nothing is kept. */
public class LogWriteTask implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public LogWriteTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
    }
}
