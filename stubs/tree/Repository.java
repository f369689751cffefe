// Stand-in for the Firebase Realtime Database (not served).
package tree;

/** A database repository. */
public class Repository {
}
