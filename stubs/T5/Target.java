// Stand-in for a library internal under an obfuscated name (origin not identifiable from its one use):
// only DocHelpers.applyTo, which nothing calls, names it.
package T5;

/** Receives a value. */
public interface Target {
    void accept(Object value);
}
