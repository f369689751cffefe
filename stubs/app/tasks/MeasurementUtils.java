// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import com.google.android.gms.internal.measurement.V_2;

/** Measurement utilities. */
public class MeasurementUtils {
    /** Hands a boolean back to a waiting receiver. */
    public void returnBoolean(V_2 receiver, boolean value) {
        if (receiver != null) {
            receiver.result = value;
        }
    }

    /** Version of the measurement service; 0 as no service is present. */
    public int serviceVersion() {
        return 0;
    }
}
