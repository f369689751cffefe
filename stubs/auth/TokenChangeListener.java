// Stand-in for the Firebase Realtime Database (not served).
package auth;

/** Listens for auth token changes. */
public class TokenChangeListener {
    public final int kind;

    public TokenChangeListener(int kind) {
        this.kind = kind;
    }
}
