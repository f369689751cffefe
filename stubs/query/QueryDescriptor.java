// Stand-in for the Firebase Realtime Database (not served).
package query;

import database.Path;

import java.util.HashMap;

/** A query: path and parameters. */
public class QueryDescriptor {
    /** Query parameters. */
    public static class Params {
        private final HashMap map = new HashMap();

        public HashMap toMap() {
            return new HashMap(map);
        }
    }

    public final Path path;
    public final Params params = new Params();

    public QueryDescriptor(Path path) {
        this.path = path;
    }
}
