// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Measurement configuration; every flag has its default. */
public class MeasurementConfig {
    public boolean isRestricted() {
        return false;
    }

    public boolean isEnabled(String appId, MeasurementFlag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }
}
