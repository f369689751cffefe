// Stand-in for an R8-merged holder class filed under androidx.lifecycle (its uses are Firebase RTDB snapshot holders): only library code uses it.
package androidx.lifecycle;

/** Holds one value. */
public class SnapshotHolder {
    public Object rootNode;

    public SnapshotHolder(Object value, int kind) {
    }

    public SnapshotHolder(int kind, boolean flag) {
    }
}
