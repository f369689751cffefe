// Stand-in for Firebase Remote Config (not served).
package remoteconfig;

import com.google.android.gms.internal.ads.Pr;

import listeners.EventListener;

/**
 * Remote config: there is no server, so a fetch completes at once with no remote values. Each value
 * read from the delivered snapshot is the empty value of its type (false, 0, ""), which is what
 * the app's own fields hold before any config arrives, so the app goes on with its defaults.
 */
public class RemoteConfigClient {
    /** A completed fetch. */
    public static class Fetch {
        private final Pr snapshot = new EmptySnapshot();

        /** Runs the listener with the (empty) fetched config. */
        public Fetch addListener(j5.ConfigFetchListener listener) {
            // The listener runs at once on the calling thread, not later as Firebase's Task
            // listeners do.
            listener.onConfigFetched(snapshot);
            return this;
        }

        /** Runs the listener with the (empty) fetched config. */
        public Fetch addListener(EventListener listener) {
            listener.onConfigLoaded(snapshot);
            return this;
        }
    }

    private static final RemoteConfigClient INSTANCE = new RemoteConfigClient();

    public static RemoteConfigClient getInstance() {
        return INSTANCE;
    }

    public Fetch fetch() {
        return new Fetch();
    }

    /** A snapshot with no remote values: every child is empty and reads as its type's default. */
    static class EmptySnapshot extends Pr {
        @Override
        public Pr f(String key) {
            return new EmptySnapshot();
        }

        @Override
        public Object m(Class type) {
            if (type == Boolean.class) {
                return Boolean.FALSE;
            }
            if (type == Integer.class) {
                return 0;
            }
            if (type == Long.class) {
                return 0L;
            }
            if (type == Double.class) {
                return 0.0;
            }
            if (type == String.class) {
                return "";
            }
            return null;
        }
    }
}
