// Stand-in for the Firebase Realtime Database (not served).
package snapshot;

/** Key of a child node. */
public class ChildKey {
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
