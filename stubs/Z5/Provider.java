// Stand-in for a library internal (origin not identifiable from its one use):
// only DocHelpers.applyTo, which nothing calls, names it.
package Z5;

/** Supplies a value. */
public interface Provider {
    Object get();
}
