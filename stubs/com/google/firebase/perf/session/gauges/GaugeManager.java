// Stand-in for Firebase Performance Monitoring (not served).
package com.google.firebase.perf.session.gauges;

/** Collects CPU and memory gauges; nothing is collected. */
public class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
