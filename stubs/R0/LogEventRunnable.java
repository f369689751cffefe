// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package R0;

import android.os.Bundle;

/** Logs an event on the measurement worker. */
public class LogEventRunnable implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle bundle;
    public final int kind;

    public LogEventRunnable(Object owner, String appId, String name, Bundle bundle, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
