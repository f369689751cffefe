// Stand-in for OkHttp's HttpUrl under the renamed name http.RequestUrl (OkHttp is not in the build): only an OkHttp role of FilterProcessor uses it.
package http;

/** A URL. */
public class RequestUrl {

    public final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
