// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): the end-of-animation state.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/** The container, view and effect of an ending animation. */
public class AnimationEndState {
    public ViewGroup container;
    public View view;
    public SpecialEffectsInfo effectInfo;
}
