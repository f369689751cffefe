// Stand-in for Picasso's Utils under the renamed name X6.F_2 (Picasso is not in the build): only a Picasso kind of ActionDispatcher uses it.
package X6;

/** Picasso helpers. */
public final class F_2 {

    /** Shared builder for cache keys. */
    public static final StringBuilder a = new StringBuilder();

    private F_2() {
    }
}
