// Stand-in for the Firebase Realtime Database (not served).
package connection;

import sync.ListenCallback;

/** A listen waiting for the server. */
public class ListenRequest {
    public final Object resultCallback;
    public final ListenSpec spec;
    public final Long tag;
    public final ListenCallback hashProvider;

    public ListenRequest(Object resultCallback, ListenSpec spec, Long tag, ListenCallback hashProvider) {
        this.resultCallback = resultCallback;
        this.spec = spec;
        this.tag = tag;
        this.hashProvider = hashProvider;
    }
}
