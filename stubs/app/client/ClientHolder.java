// Stand-in for play-services-base (GMS client internals, not served).
package app.client;

/** Holds a GMS client. */
public class ClientHolder {
    public Object client;
}
