// Stand-in for the Firebase Realtime Database (not served).
package appcheck;

/** Listens for app-check token changes. */
public class AppCheckListener {
    public final int kind;

    public AppCheckListener(int kind) {
        this.kind = kind;
    }
}
