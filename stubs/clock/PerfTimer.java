// Stand-in for Firebase Performance Monitoring (not served).
package clock;

/** A point in time in microseconds. */
public class PerfTimer {
    public final long micros;

    public PerfTimer(long micros) {
        this.micros = micros;
    }

    public long durationUntil(PerfTimer end) {
        return end.micros - micros;
    }
}
