// Stand-in for androidx.recyclerview.widget.FastScroller's fade state (package-private in the library): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package recycler;

import android.animation.ValueAnimator;

/** The fade animation of a fast scroller. */
public class FastScroller {
    public int animationState;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
