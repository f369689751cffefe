// Stand-in for Firebase Performance Monitoring (not served).
package com.google.firebase.perf.metrics;

/** App start trace. */
public class AppStartTrace {
    /** Time the first screen was drawn, if any. */
    public Object z;
    /** Set when the app started in the background. */
    public boolean I;
}
