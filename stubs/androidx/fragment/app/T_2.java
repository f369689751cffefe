// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a special-effects operation, under the obfuscated name the merged classes use.
package androidx.fragment.app;

/** A fragment state change run with its effects. */
public class T_2 {
    public void a() {
    }
}
