// Stand-in for androidx.core.app.FrameMetricsAggregator's frame listener under the name PendingTask removes.
package metrics;

import android.view.FrameMetrics;
import android.view.Window;

/** Records frame metrics; nothing is kept here. */
public class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
    }
}
