// Stand-in for WorkManager (androidx.work, not in the pom): the task that posts a foreground notification update.
package workutils;

import android.content.Context;

import futures.SettableResult;

import notify.ForegroundState;

import java.util.UUID;

/** Posts one foreground notification update; there is no foreground service here. */
public class ForegroundUpdateTask implements Runnable {

    private final SettableResult result;

    public ForegroundUpdateTask(SystemForegroundSetter setter, SettableResult result, UUID id,
                                ForegroundState info, Context context, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.set(null);
    }
}
