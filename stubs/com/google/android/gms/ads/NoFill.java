// Stand-in for the AdMob SDK (not served): hands the "no fill" outcome of every load to its callback.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports failed loads on the main thread, after the caller has returned, as the real SDK does. */
public final class NoFill {
    private NoFill() {
    }

    public static void report(f3.AdLoadCallback callback) {
        if (callback != null) {
            post(() -> callback.onAdFailedToLoad(d3.LoadAdError.noFill()));
        }
    }

    public static void report(AdListener listener) {
        if (listener != null) {
            post(() -> listener.onAdFailedToLoad(d3.LoadAdError.noFill()));
        }
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
