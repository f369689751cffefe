// Stand-in for OkHttp's Request under the renamed name http.RequestBuilder (OkHttp is not in the build): only an OkHttp role of FilterProcessor makes it.
package http;

/** An HTTP request, made from its builder. */
public class RequestBuilder {

    public final Object builder;

    public RequestBuilder(Object builder) {
        this.builder = builder;
    }
}
