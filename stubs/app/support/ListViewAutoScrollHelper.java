// Stand-in for androidx.core.widget.ListViewAutoScrollHelper's animation state (private in core): only a library kind of DispatchRunnable uses it.
package app.support;

import android.view.View;
import android.widget.ListView;

/** Scrolls a list while a drag stays at its edge. */
public class ListViewAutoScrollHelper {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ClampedScroller scroller = new ClampedScroller();
    public View targetView;
    public ListView listView;

    /**
     * Always false; library checks scrollability.
     */
    public boolean shouldAnimate() {
        return false;
    }
}
