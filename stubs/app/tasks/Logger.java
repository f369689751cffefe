// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import android.content.Context;

/** Measurement service container. */
public class Logger {
    public final Context context;
    public Boolean measurementEnabled;
    public MeasurementUtils utils = new MeasurementUtils();
    private final MeasurementEventStore serviceClient = new MeasurementEventStore();

    public Logger(Context context) {
        this.context = context;
    }

    public MeasurementEventStore serviceClient() {
        return serviceClient;
    }

    public MeasurementEventStore measurementEvents() {
        return serviceClient;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
