// Stand-in for OkHttp's CacheControl (OkHttp is not in the build): only an OkHttp kind of AdImage uses it.
package app.http;

/** Cache directives of a request or response. */
public class CacheControl {

    public boolean noStore;
    public int maxAgeSeconds = -1;
    public boolean isPublic;
    public boolean isPrivate;

    /**
     * Ignores headers here; OkHttp parses their cache directives.
     */
    public static CacheControl parse(Object headers) {
        return new CacheControl();
    }
}
