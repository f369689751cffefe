// Stand-in for OkHttp's OkHttpClient under the renamed name T7.z_2 (OkHttp is not in the build): only a Picasso kind of ActionDispatcher makes it; it opens no connection.
package T7;

/** An HTTP client. */
public class z_2 {

    public final y_2 settings;

    public z_2(y_2 settings) {
        this.settings = settings;
    }
}
