// Stand-in for play-services-base (GMS client internals, not served).
package client;

import common.ServiceClient;

/** A client of a remote GMS service. */
public class RemoteClient extends ServiceClient {
}
