// Stand-in for the Firebase Realtime Database (not served).
package node;

/** Key of a child node. */
public class ChildKey {
    public final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromName(String name) {
        return new ChildKey(name);
    }

    /**
     * With no equals or hashCode, keys compare by identity here; Firebase's ChildKey compares
     * names.
     */
    @Override
    public String toString() {
        return key;
    }
}
