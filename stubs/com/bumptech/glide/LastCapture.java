// Stand-in for an R8-merged holder of statics under com.bumptech.glide.LastCapture: the last capture time that PhotoScannerActivity debounces with.
package com.bumptech.glide;

/** Merged statics. */
public final class LastCapture {

    /** Time of the last accepted capture, in milliseconds. */
    public static long timeMillis;

    private LastCapture() {
    }
}
