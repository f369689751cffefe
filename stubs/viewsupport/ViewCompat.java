// Stand-in for androidx.core.view.ViewCompat's static view map (private in the library): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package viewsupport;

import java.util.WeakHashMap;

/** ViewCompat's per-view map. */
public class ViewCompat {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}
