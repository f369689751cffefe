// Stand-in for Google datatransport (not served).
package synchronization;

/** Runs work under the store's lock. */
public interface SynchronizationGuard {
}
