// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): FragmentManager's hidden state; only the merged classes' library kinds reach it.
package androidx.fragment.app;

import java.util.ArrayDeque;

/** A fragment manager's pending permission requests and fragment store. */
public class FragmentManagerInternals {
    public final ArrayDeque<Object> launchedFragments = new ArrayDeque<>();
    public final O0.FragmentStore fragmentStore = new O0.FragmentStore();

    /**
     * Always false; FragmentManager runs actions.
     */
    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }

    public void L() {
    }
}
