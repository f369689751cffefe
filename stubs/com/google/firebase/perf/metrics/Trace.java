// Stand-in for Firebase Performance Monitoring (not served).
package com.google.firebase.perf.metrics;

import clock.PerfTimer;
import clock.TraceClock;
import com.google.firebase.perf.session.gauges.GaugeManager;
import loader.AppStateMonitor;
import perfmetrics.PerfCounter;
import perfsession.PerfSessionInfo;
import transport.EventTransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A performance trace: start and stop times, counters, attributes; nothing is sent. */
public class Trace {
    /** Name. */
    public final String t;
    /** Counters by name. */
    public final Map<String, PerfCounter> u = new HashMap<>();
    /** Sessions the trace ran in. */
    public final List<PerfSessionInfo> w = Collections.synchronizedList(new ArrayList<>());
    /** Sub-traces. */
    public final List<Trace> x = new ArrayList<>();
    /** Start time, set by start(). */
    public PerfTimer A;
    /** End time, set by stop(). */
    public PerfTimer B;
    private final Map<String, String> attributes = new HashMap<>();
    private final TraceClock clock;

    /**
     * Transport, app state and gauges go unused; Firebase's trace is sent when stopped.
     */
    public Trace(String name, EventTransport transport, TraceClock clock, AppStateMonitor appState, GaugeManager gauges) {
        this.t = name;
        this.clock = clock;
    }

    public void start() {
        A = clock.now();
    }

    /** Stops the trace; a trace that never started is left as it is. */
    public void stop() {
        if (A != null && B == null) {
            B = clock.now();
        }
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
