// Stand-in for the Firebase Realtime Database (not served).
package database;

import snapshot.ChildKey;

/** Keys under ".info". */
public class InfoKeys {
    public static final ChildKey CONNECTED = new ChildKey("connected");
    public static final ChildKey AUTHENTICATED = new ChildKey("authenticated");
}
