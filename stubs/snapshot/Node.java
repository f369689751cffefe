// Stand-in for the Firebase Realtime Database (not served).
package snapshot;

/** A node of the data tree. */
public interface Node {
    Object getValue(boolean exportFormat);
}
