// Stand-in for Google datatransport (not served).
package runtime;

/** Schedules uploads. */
public interface WorkScheduler {
}
