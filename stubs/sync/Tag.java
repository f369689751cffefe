// Stand-in for the Firebase Realtime Database (not served).
package sync;

/** Tag of a tagged query. */
public class Tag {
    public final long value;

    public Tag(long value) {
        this.value = value;
    }
}
