// Stand-in for OkHttp's OkHttpClient.Builder in package T7 (OkHttp is not in the build): only a Picasso kind of ActionDispatcher makes it.
package T7;

/** Settings of an HTTP client. */
public class OkHttpClientBuilder {

    /** The cache. */
    public Cache cache;
}
