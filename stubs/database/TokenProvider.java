// Stand-in for the Firebase Realtime Database (not served).
package database;

import java.util.concurrent.Executor;

/** Auth or app-check token provider; there are no tokens, so listeners are never called. */
public class TokenProvider {
    public void addListener(Executor executor, Object listener) {
    }
}
