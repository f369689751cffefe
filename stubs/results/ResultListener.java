// Stand-in for a library callback interface PendingTask implements (library unknown); PendingTask's members come from its other interfaces.
package results;

/** A result callback. */
public interface ResultListener {
}
