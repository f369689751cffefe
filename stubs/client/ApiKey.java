// Stand-in for play-services-base (GMS client internals, not served).
package client;

/** Key of an API client. */
public class ApiKey {
}
