// Stand-in for the Firebase Realtime Database (not served).
package repo;

import snapshot.ChildKey;

/** A database repository; this stand-in has no server and no data. */
public class Repository {
    public Object info;
    public Object context;
    public Object connection;
    public Object infoData;
    public Object onDisconnect;
    public Object transactionTracker;
    public Object infoSyncTree;
    public Object serverSyncTree;
    public Object scheduler;
    public Object logger;

    /** Updates a ".info" value; nothing is kept. */
    public void updateInfo(ChildKey key, Object value) {
    }
}
