// Stand-in for play-services-clearcut (not served).
package com.google.android.gms.internal.clearcut;

import java.util.List;

/** Outlined string and list helpers (R8 put them here). */
public class V_2 {
    /** The element offset places from the end, e.g. j(1, list) is the last one. */
    public static Object j(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /** The prefix followed by the number. */
    public static String k(int value, String prefix) {
        return prefix + value;
    }
}
