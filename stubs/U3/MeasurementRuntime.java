// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

import java.io.IOException;
import java.util.Map;

import tasks.WorkerScheduler;

/** Measurement runtime; the stand-in sends and stores nothing. */
public class MeasurementRuntime {
    public MeasurementServices services;
    private final WorkerScheduler worker = new WorkerScheduler();

    public WorkerScheduler getScheduler() {
        return worker;
    }

    /** Network response callback; nothing is uploaded, so nothing is done. */
    public void onNetworkResponse(String url, int code, IOException error, byte[] body, Map headers) {
    }
}
