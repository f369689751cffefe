// Stand-in for OkHttp's OkHttpClient in package T7 (OkHttp is not in the build): only a Picasso kind of ActionDispatcher makes it; it opens no connection.
package T7;

/** An HTTP client. */
public class OkHttpClient {

    public final OkHttpClientBuilder settings;

    public OkHttpClient(OkHttpClientBuilder settings) {
        this.settings = settings;
    }
}
