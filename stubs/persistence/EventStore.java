// Stand-in for Google datatransport (not served).
package persistence;

/** Stores events before upload. */
public interface EventStore {
}
