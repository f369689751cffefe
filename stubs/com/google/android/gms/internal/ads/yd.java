// Stand-in for the AdMob SDK (not served): the SDK's executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background executors a and b. */
public final class yd {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
    public static final Executor b = a;

    private yd() {
    }
}
