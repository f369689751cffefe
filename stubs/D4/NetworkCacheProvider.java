// Stand-in for Lottie's NetworkCache provider (Lottie is not in the build): only a Lottie kind of ActionDispatcher reads it.
package D4;

/** Holds the context whose cache folder the network cache uses. */
public class NetworkCacheProvider {

    public Object context;
}
