// Stand-in for yarolegovich's DiscreteScrollView (not served): a horizontal RecyclerView carousel
// that snaps an item to the centre and scales the others.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import transform.ItemTransformer;

/**
 * Carousel of items, one centred at a time.
 */
public class DiscreteScrollView extends RecyclerView {
    /** Scroll state value of the library's idle state. */
    public static int T0 = 0;

    /** The host's callback when a scroll settles, with the item then centred. */
    public interface ScrollStateChangeListener {
        void onScrollEnd(ViewHolder currentItemHolder, int adapterPosition);
    }

    /** Listeners the host adds for the end of each scroll. */
    public final ArrayList<ScrollStateChangeListener> Q0 = new ArrayList<>();

    /** The item last slid to the centre, until the user drags the carousel. */
    private int selectedItem = NO_POSITION;
    private ItemTransformer itemTransformer;
    private boolean slideOnFling;
    private int transitionMillis = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                j0();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    selectedItem = NO_POSITION;
                }
                // The snap helper may have started its own settling scroll in this same state change.
                View centred = snapHelper.findSnapView(getLayoutManager());
                if (getScrollState() == SCROLL_STATE_IDLE && centred != null) {
                    scrollEnded(selectedItem != NO_POSITION ? selectedItem : getChildAdapterPosition(centred));
                }
            }
        });
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.transitionMillis = millis;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.itemTransformer = transformer;
        j0();
    }

    /** Jumps to the item at position. */
    public void d0(int position) {
        scrollToPosition(position);
        post(this::j0);
    }

    /** Slides the item at position to the centre; it is the current item when the scroll ends. */
    public void selectType(int position) {
        selectedItem = position;
        View target = getLayoutManager().findViewByPosition(position);
        int dx = target == null ? 0 : (target.getLeft() + target.getRight() - getWidth()) / 2;
        if (target == null) {
            smoothScrollToPosition(position);
        } else if (dx != 0 && canScrollHorizontally(dx)) {
            smoothScrollBy(dx, 0);
        } else {
            // Already as near the centre as it can go: the scroll ends at once.
            scrollEnded(position);
        }
    }

    private void scrollEnded(int position) {
        for (ScrollStateChangeListener listener : Q0) {
            listener.onScrollEnd(findViewHolderForAdapterPosition(position), position);
        }
    }

    /** Re-applies the transformer to the visible items by their distance from the centre. */
    public void j0() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, (childCentre - centre) / width);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        j0();
    }
}
