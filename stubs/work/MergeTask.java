// Stand-in for the Firebase Realtime Database (not served).
package work;

import database.CompoundWrite;
import database.Path;
import database.SyncTree;

/** Applies a restored merge to the sync tree. */
public class MergeTask implements Runnable {
    public final SyncTree tree;
    public final Path path;
    public final CompoundWrite merge;
    public final long writeId;
    public final CompoundWrite resolved;

    public MergeTask(SyncTree tree, Path path, CompoundWrite merge, long writeId, CompoundWrite resolved) {
        this.tree = tree;
        this.path = path;
        this.merge = merge;
        this.writeId = writeId;
        this.resolved = resolved;
    }

    @Override
    public void run() {
    }
}
