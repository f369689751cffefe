// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): FragmentManager's hidden state, under the obfuscated name the merged classes use; only their library kinds reach it.
package androidx.fragment.app;

import java.util.ArrayDeque;

/** A fragment manager's pending permission requests and fragment store. */
public class J_2 {
    public final ArrayDeque<Object> C = new ArrayDeque<>();
    public final O0.FragmentStore c = new O0.FragmentStore();

    public boolean x(boolean allowStateLoss) {
        return false;
    }

    public void L() {
    }
}
