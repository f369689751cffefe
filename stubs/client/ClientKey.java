// Stand-in for play-services-base (GMS client internals, not served).
package client;

/** A client's connection state in the API manager. */
public class ClientKey {
    public Object registry;
    public Object apiKey;
    public boolean ready;
    public Object client;
    public Object accountAccessor;
    public Object scopes;
}
