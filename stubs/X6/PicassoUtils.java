// Stand-in for Picasso's Utils in package X6 (Picasso is not in the build): only a Picasso kind of ActionDispatcher uses it.
package X6;

/** Picasso helpers. */
public final class PicassoUtils {

    /** Shared builder for cache keys. */
    public static final StringBuilder MAIN_THREAD_KEY_BUILDER = new StringBuilder();

    private PicassoUtils() {
    }
}
