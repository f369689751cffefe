// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

/** A value of the measurement expression evaluator. */
public class o_2 {
    public static final o_2 f = new o_2();
}
