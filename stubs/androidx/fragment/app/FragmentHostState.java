// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a fragment host holding its manager.
package androidx.fragment.app;

/** Holds a fragment manager. */
public class FragmentHostState {
    public final FragmentManagerInternals fragmentManager = new FragmentManagerInternals();
}
