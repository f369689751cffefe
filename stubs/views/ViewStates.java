// Stand-in for androidx.core.view.ViewCompat's static view map (private in core): only a library kind of DispatchRunnable uses it.
package views;

import java.util.WeakHashMap;

/** ViewCompat's per-view map. */
public final class ViewStates {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();

    private ViewStates() {
    }
}
