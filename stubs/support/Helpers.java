// Stand-in for the Firebase Realtime Database (not served).
package support;

import android.util.Pair;

import java.util.List;

/** Database helpers. */
public class Helpers {
    public static String joinPath(List segments) {
        if (segments.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (Object segment : segments) {
            builder.append('/').append(segment);
        }
        return builder.toString();
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    /** Reports an event; nothing is sent. */
    public static void reportEvent(Object reporter, Object info, String action, Pair... params) {
    }
}
