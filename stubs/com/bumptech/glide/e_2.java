// Stand-in for an R8-merged holder of statics under com.bumptech.glide.e_2: the screen density IDCardPreviewActivity caches once.
package com.bumptech.glide;

/** Cached screen density. */
public final class e_2 {

    /** Screen density. */
    public static float a;
    /** Whether a was set. */
    public static boolean b;

    private e_2() {
    }
}
