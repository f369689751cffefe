// Stand-in for WorkManager (androidx.work, not in the pom): the task that posts a foreground notification update.
package workutils;

import android.content.Context;

import futures.SettableFuture;

import notify.ForegroundState;

import java.util.UUID;

/** Posts one foreground notification update; there is no foreground service here. */
public class ForegroundUpdateTask implements Runnable {

    private final SettableFuture result;

    public ForegroundUpdateTask(SystemForegroundSetter setter, SettableFuture result, UUID id,
                                ForegroundState info, Context context, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.set(null);
    }
}
