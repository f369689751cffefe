// Stand-in for play-services-base (GMS client internals, not served).
package common;

import android.text.TextUtils;

/** Preconditions. */
public class Preconditions {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return key;
    }
}
