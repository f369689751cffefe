// Stand-in for Picasso's LruCache (Picasso is not in the build): only a library kind of StateHolder makes it.
package imagecache;

/** A memory cache limited in bytes. */
public class MemoryCache {

    public final int maxSize;

    public MemoryCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
