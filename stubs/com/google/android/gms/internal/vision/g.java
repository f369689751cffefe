// Stand-in for Mobile Vision's TextRecognizerOptions (play-services-vision, not served).
package com.google.android.gms.internal.vision;

/**
 * Options of the text recognizer; the replacement reads none of them.
 */
public class g {
    public final Object value;

    public g(Object value) {
        this.value = value;
    }
}
