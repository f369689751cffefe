// Stand-in for OkHttp's Response (OkHttp is not in the build): only an OkHttp kind of AdImage uses it.
package app.http;

/** An HTTP response. */
public class HttpResponse {

    public int code;

    /**
     * Always null here; OkHttp returns the header's value.
     */
    public String header(String name) {
        return null;
    }

    public CacheControl cacheControl() {
        return new CacheControl();
    }
}
