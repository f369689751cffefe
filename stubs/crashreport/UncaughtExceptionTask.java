// Stand-in for Firebase Crashlytics (not served).
package crashreport;

import settings.SettingsProvider;

/** Records an uncaught exception; nothing is kept or sent. */
public class UncaughtExceptionTask implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable exception;
    public final Thread thread;
    public final SettingsProvider settings;

    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable exception, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public void run() {
    }
}
