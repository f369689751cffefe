// Stand-in for Picasso's Utils (Picasso is not in the build): only a library kind of StateHolder uses it.
package imagecache;

/** Picasso helpers. */
public final class CacheUtils {

    /** Shared builder for cache keys. */
    public static final StringBuilder keyBuilder = new StringBuilder();

    private CacheUtils() {
    }
}
