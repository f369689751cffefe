// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (private in the library): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package common;

import drag.DragHelper;

/** Settles a bottom sheet to its target state. */
public class StateSettlingTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;
    /** The behavior's drag helper. */
    public DragHelper dragHelper;

    public void continueSettling(int state) {
    }
}
