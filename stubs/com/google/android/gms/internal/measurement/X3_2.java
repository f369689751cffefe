// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

/** Static flag initialisation. */
public class X3_2 {
    public static void a() {
    }
}
