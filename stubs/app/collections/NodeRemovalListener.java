// Stand-in for androidx.arch.core.internal.SafeIterableMap.SupportRemove (restricted in arch-core) under the name the app.collections copies use.
package app.collections;

/** Told when a node leaves the map, so an iterator can step past it. */
public abstract class NodeRemovalListener {
    public abstract void onNodeRemoved(LinkedEntry node);
}
