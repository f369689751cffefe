// Stand-in for OkHttp's HttpUrl (OkHttp is not in the build): only an OkHttp role of FilterProcessor uses it.
package http;

/** A URL. */
public class HttpUrl {

    public final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
