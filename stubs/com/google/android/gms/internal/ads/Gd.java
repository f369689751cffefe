// Stand-in for the AdMob SDK (not served): the SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Writes the SDK's messages to the Android log. */
public final class Gd {
    private static final String TAG = "Ads";

    private Gd() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void i(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
