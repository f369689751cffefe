// Stand-in for Mobile Vision's parcel marker constants (play-services-vision, not served).
package com.google.android.gms.internal.vision;

/**
 * Parcel marker constant read before the recognizer call.
 */
public class j {
    public static final int a = 0;
}
