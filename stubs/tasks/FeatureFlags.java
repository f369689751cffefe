// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package tasks;

import app.tasks.MeasurementFlag;

/** Measurement flags. */
public class FeatureFlags {
    public static final MeasurementFlag REGISTER_TRIGGER = new MeasurementFlag(Boolean.FALSE);
}
