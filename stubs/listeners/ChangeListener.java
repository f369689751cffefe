// Stand-in for a library change-listener type (library unknown) that a library kind of StateHolder removes from its set.
package listeners;

/** Hears changes. */
public interface ChangeListener {
}
