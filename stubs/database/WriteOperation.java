// Stand-in for the Firebase Realtime Database (not served).
package database;

import snapshot.Node;

/** A user write waiting to be restored. */
public class WriteOperation {
    public long writeId;
    public Path path;
    private Node overwrite;
    private CompoundWrite merge;

    public boolean isOverwrite() {
        return overwrite != null;
    }

    public Node getOverwrite() {
        return overwrite;
    }

    public CompoundWrite getMerge() {
        return merge;
    }
}
