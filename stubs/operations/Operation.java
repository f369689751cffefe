// Stand-in for a library operation interface PendingTask implements (library unknown); PendingTask's members come from its other interfaces.
package operations;

/** An operation. */
public interface Operation {
}
