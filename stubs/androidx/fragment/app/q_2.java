// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a fragment host holding its manager, under the obfuscated name the merged classes use.
package androidx.fragment.app;

/** Holds a fragment manager. */
public class q_2 {
    public final J_2 t = new J_2();
}
