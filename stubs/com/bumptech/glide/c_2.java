// Stand-in for an R8-merged holder of statics under com.bumptech.glide.c_2: the last capture time that PhotoScannerActivity debounces with, and kotlin-stdlib's createFailure.
package com.bumptech.glide;

import kotlin.ResultKt;

/** Merged statics. */
public final class c_2 {

    /** Time of the last accepted capture, in milliseconds. */
    public static long a;

    private c_2() {
    }

    /** createFailure(exception): the failed Result value of kotlin-stdlib. */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
