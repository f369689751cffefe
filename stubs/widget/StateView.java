// Stand-in for an AndroidX/Material view with a pending drawable-state check (library unknown): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package widget;

/** A view that refreshes its drawable state. */
public class StateView {
    public Runnable pendingStateCheck;

    public void drawableStateChanged() {
    }
}
