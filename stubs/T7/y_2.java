// Stand-in for OkHttp's OkHttpClient.Builder under the renamed name T7.y_2 (OkHttp is not in the build): only a Picasso kind of ActionDispatcher makes it.
package T7;

/** Settings of an HTTP client. */
public class y_2 {

    /** The cache. */
    public h_2 i;
}
