// Stand-in for the Firebase Realtime Database (not served).
package database;

import java.util.Collections;
import java.util.concurrent.Callable;

/** Sync tree of a repository. */
public class SyncTree {
    /** Storage of the sync tree; nothing is persisted. */
    public static class Persistence {
        public Object runInTransaction(Object task) {
            try {
                if (task instanceof Callable) {
                    return ((Callable) task).call();
                }
                if (task instanceof Runnable) {
                    ((Runnable) task).run();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return Collections.emptyList();
        }
    }

    public final DatabaseContext context;
    public final Object listenProvider;
    public final Object listener;
    public final Persistence persistence = new Persistence();

    public SyncTree(DatabaseContext context, Object listenProvider, Object listener) {
        this.context = context;
        this.listenProvider = listenProvider;
        this.listener = listener;
    }
}
