// Stand-in for OkHttp's Cache in package T7 (OkHttp is not in the build): only a Picasso kind of ActionDispatcher makes it.
package T7;

import java.io.File;

/** A disk cache folder and its size limit. */
public class Cache {

    public final File directory;
    public final long maxSize;

    public Cache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
