// Stand-in for OkHttp's RequestBody (OkHttp is not in the build): only an OkHttp role of FilterProcessor uses it.
package payload;

/** The body of a request. */
public class RequestBody {
}
