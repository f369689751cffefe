package focus;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the scanner's camera in focus: starts an auto-focus cycle right away and repeats it
 * every two seconds until stopped.
 */
public final class AutoFocusHelper implements Camera.AutoFocusCallback {
    private static final long INTERVAL_MS = 2000;

    private final Camera camera;
    /**
     * Bound to the main looper, so every repeated focus cycle runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;
    private final Runnable focusTask = this::focus;

    public AutoFocusHelper(Camera camera) {
        this.camera = camera;
        // Focusing starts at construction; if the camera refuses, the catch in focus() retries
        // after the interval.
        focus();
    }

    private void focus() {
        if (this.stopped || this.camera == null) {
            return;
        }
        try {
            this.camera.autoFocus(this);
        } catch (RuntimeException e) {
            // Focusing is not possible right now (preview stopped); try again next cycle.
            this.handler.postDelayed(this.focusTask, INTERVAL_MS);
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // A result that arrives after stop() schedules no further cycle.
        if (!this.stopped) {
            this.handler.postDelayed(this.focusTask, INTERVAL_MS);
        }
    }

    public void stop() {
        // Set before the callbacks are removed, so a focus result arriving later does not
        // reschedule.
        this.stopped = true;
        this.handler.removeCallbacks(this.focusTask);
        try {
            this.camera.cancelAutoFocus();
        } catch (RuntimeException ignored) {
        }
    }
}
