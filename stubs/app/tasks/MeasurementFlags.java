// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Measurement flags. */
public class MeasurementFlags {
    public static final MeasurementFlag recordEngagementFirst = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag triggerUriMaxAge = new MeasurementFlag(Long.valueOf(0L));
}
