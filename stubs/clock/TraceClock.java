// Stand-in for Firebase Performance Monitoring (not served).
package clock;

/** Clock of performance traces. */
public class TraceClock {
    public final int kind;

    public TraceClock(int kind) {
        this.kind = kind;
    }

    public PerfTimer now() {
        return new PerfTimer(System.nanoTime() / 1000L);
    }
}
