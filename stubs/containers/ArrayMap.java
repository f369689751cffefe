// Stand-in for androidx.collection.ArrayMap under the name FilterProcessor's library kinds use.
package containers;

/** A small map. */
public class ArrayMap extends androidx.collection.ArrayMap<Object, Object> {
}
