// Stand-in for play-services-base (GMS client internals, not served).
package app.client;

/** Options of a GMS API client. */
public class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();
}
