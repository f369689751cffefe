// Stand-in for androidx.recyclerview.widget.ItemTouchHelper's drag state (private in the library): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it; the app's screens use the real ItemTouchHelper.
package recycler;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** The state of a drag that may scroll the list at its edges. */
public class ItemTouchHelper {
    public RecyclerView recyclerView;
    public ViewHolder selected;
    public long lastScrollTime = Long.MIN_VALUE;
    public Rect tmpRect;
    public float selectedStartX;
    public float selectedStartY;
    public float dX;
    public float dY;
    public ScrollCallback scrollCallback;
    public Runnable scrollRunnable;

    /**
     * Empty; ItemTouchHelper's reorders items as the drag passes them.
     */
    public void moveIfNecessary(ViewHolder holder) {
    }

    /** Scales an edge overshoot into a scroll step. */
    public interface ScrollCallback {
        int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart);
    }
}
