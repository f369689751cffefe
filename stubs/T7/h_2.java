// Stand-in for OkHttp's Cache under the renamed name T7.h_2 (OkHttp is not in the build): only a Picasso kind of ActionDispatcher makes it.
package T7;

import java.io.File;

/** A disk cache folder and its size limit. */
public class h_2 {

    public final File directory;
    public final long maxSize;

    public h_2(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
