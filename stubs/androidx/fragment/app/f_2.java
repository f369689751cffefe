// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a special-effect's completion, under the obfuscated name the merged classes use.
package androidx.fragment.app;

/** Completes one special effect. */
public class f_2 {
    public void e() {
    }
}
