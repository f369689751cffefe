// Stand-in for the Firebase Realtime Database (not served).
package tree;

/** Writes to run on disconnect; none are kept. */
public class DisconnectTree {
    public final int kind;

    public DisconnectTree(int kind) {
        this.kind = kind;
    }
}
