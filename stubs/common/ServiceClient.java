// Stand-in for play-services-base (GMS client internals, not served).
package common;

/** A GMS service client; never connected, so there is no service. */
public class ServiceClient {
    public Object getService() {
        return null;
    }
}
