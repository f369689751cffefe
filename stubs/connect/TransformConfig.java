// Stand-in for play-services-base (GMS client internals, not served).
package connect;

import android.text.TextUtils;

/** Preconditions (the name is R8's). */
public class TransformConfig {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
