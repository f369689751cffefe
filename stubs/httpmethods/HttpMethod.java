// Stand-in for OkHttp's HttpMethod (OkHttp is not in the build): only an OkHttp role of FilterProcessor uses it.
package httpmethods;

/** What HTTP methods allow. */
public final class HttpMethod {

    private HttpMethod() {
    }

    /** GET and HEAD take no body; every other method may. */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
