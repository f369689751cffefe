// Stand-in for play-services-base (GMS client internals, not served).
package service;

import java.util.Set;

import connect.ConnectionCallbacks;

/** A GMS API client. */
public interface ApiClient {
    boolean isConnected();

    Set requiredScopes();

    void disconnectWithReason(String reason);

    void connect(ConnectionCallbacks accountAccessor, Set scopes);
}
