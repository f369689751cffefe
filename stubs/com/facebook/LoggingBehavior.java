// Stand-in for the Facebook SDK (not served): com.facebook.LoggingBehavior.
package com.facebook;

/** The kinds of SDK logging a caller can switch on. */
public enum LoggingBehavior {
    /**
     * The Facebook SDK enum has more kinds than these, such as REQUESTS.
     */
    APP_EVENTS,
    GRAPH_API_DEBUG_INFO,
    GRAPH_API_DEBUG_WARNING
}
