// Stand-in for OkHttp's Request (OkHttp is not in the build): only an OkHttp role of FilterProcessor makes it.
package http;

/** An HTTP request, made from its builder. */
public class Request {

    public final Object builder;

    public Request(Object builder) {
        this.builder = builder;
    }
}
