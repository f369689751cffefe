// Stand-in for OkHttp's ConnectionPool under the renamed name W7.e_2 (OkHttp is not in the build): only an OkHttp kind of ActionDispatcher makes it.
package W7;

import java.util.concurrent.TimeUnit;

/** A pool of idle connections; never holds one. */
public class e_2 {

    public final TimeUnit keepAliveUnit;

    public e_2(TimeUnit keepAliveUnit) {
        this.keepAliveUnit = keepAliveUnit;
    }
}
