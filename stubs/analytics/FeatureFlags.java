// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package analytics;

import app.tasks.MeasurementFlag;

/** Measurement flags. */
public class FeatureFlags {
    public static final MeasurementFlag persistBundleArrays = new MeasurementFlag(Boolean.FALSE);
}
