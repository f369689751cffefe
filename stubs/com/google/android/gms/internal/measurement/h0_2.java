// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Measurement SDK client; no service is ever bound, so queued work is kept and never run. */
public class h0_2 {
    private static volatile h0_2 instance;

    public final String a = "FA";
    public final List e = new ArrayList();
    /** The bound service; always null here. */
    public MeasurementServiceClient i;
    /** The SDK handle the ads code hands on. */
    public Object d;
    private final List<Runnable> queued = new ArrayList<>();

    public static h0_2 c(Context context, String origin, String logTag, String appId, Bundle params) {
        if (instance == null) {
            synchronized (h0_2.class) {
                if (instance == null) {
                    instance = new h0_2();
                }
            }
        }
        return instance;
    }

    public void f(Runnable task) {
        synchronized (queued) {
            queued.add(task);
        }
    }
}
