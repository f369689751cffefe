// Stand-in for a library internal (origin not identifiable from its one use):
// only DocHelpers.applyTo, which nothing calls, names it.
package T5;

/** Receives a value. */
public interface Target {
    void accept(Object value);
}
