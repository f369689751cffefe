// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

import app.tasks.Logger;

/** The measurement dynamite service; holds its container. */
public class AppMeasurementDynamiteService {
    public Logger q;
}
