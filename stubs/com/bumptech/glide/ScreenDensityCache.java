// Stand-in for an R8-merged holder of statics under com.bumptech.glide.ScreenDensityCache: the screen density IDCardPreviewActivity caches once.
package com.bumptech.glide;

/** Cached screen density. */
public final class ScreenDensityCache {

    /** Screen density. */
    public static float density;
    /** Whether density was set. */
    public static boolean cached;

    private ScreenDensityCache() {
    }
}
