// Stand-in for Firebase Performance Monitoring (not served).
package perfmetrics;

import java.util.concurrent.atomic.AtomicLong;

/** A named counter of a trace. */
public class PerfCounter {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public PerfCounter(String name) {
        this.name = name;
    }
}
