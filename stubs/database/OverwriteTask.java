// Stand-in for the Firebase Realtime Database (not served).
package database;

import snapshot.Node;

/** Applies a restored overwrite to the sync tree. */
public class OverwriteTask implements Runnable {
    public final SyncTree tree;
    public final Path path;
    public final Node node;
    public final long writeId;
    public final Node resolved;

    public OverwriteTask(SyncTree tree, Path path, Node node, long writeId, Node resolved) {
        this.tree = tree;
        this.path = path;
        this.node = node;
        this.writeId = writeId;
        this.resolved = resolved;
    }

    /**
     * Empty here; Firebase applies the overwrite to the sync tree.
     */
    @Override
    public void run() {
    }
}
