// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): the special-effects controller's operation lists.
package androidx.fragment.app;

import java.util.ArrayList;

/** Pending and running operations. */
public class SpecialEffectsOperations {
    public final ArrayList<Object> pendingOperations = new ArrayList<>();
    public final ArrayList<Object> runningOperations = new ArrayList<>();
}
