// Stand-in for OkHttp's Request (OkHttp is not in the build): only an OkHttp kind of AdImage uses it.
package app.http;

/** An HTTP request. */
public class Request {

    public CacheControl cacheControl;
    public Object headers;
}
