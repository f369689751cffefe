// Stand-in for play-services-base (GMS client internals, not served).
package client;

import java.util.HashMap;
import java.util.Map;

/** Clients of the API manager by key. */
public class ClientRegistry {
    public final Map clients = new HashMap();
}
