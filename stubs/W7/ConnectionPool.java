// Stand-in for OkHttp's ConnectionPool in package W7 (OkHttp is not in the build): only an OkHttp kind of ActionDispatcher makes it.
package W7;

import java.util.concurrent.TimeUnit;

/** A pool of idle connections; never holds one. */
public class ConnectionPool {

    public final TimeUnit keepAliveUnit;

    public ConnectionPool(TimeUnit keepAliveUnit) {
        this.keepAliveUnit = keepAliveUnit;
    }
}
