// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

/** Receiver of a result from the measurement worker. */
public class V_2 {
    public Object result;
}
