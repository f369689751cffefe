// Stand-in for an androidx.collection container (SimpleArrayMap-like; unsure) under the name FilterProcessor's library kind uses.
package containers;

/** A small map. */
public class ObjectCache extends androidx.collection.SimpleArrayMap<Object, Object> {
}
