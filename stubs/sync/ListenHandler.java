// Stand-in for the Firebase Realtime Database (not served).
package sync;

import query.QueryDescriptor;

/** Starts and stops server listens. */
public interface ListenHandler {
    void startListening(QueryDescriptor query, Tag tag, ListenCallback hashProvider, ListenCallback callback);

    void stopListening(QueryDescriptor query);
}
