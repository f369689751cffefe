// Stand-in for an AndroidX/Material view with a pending drawable-state check (library unknown): only a library kind of m_2 uses it.
package widget;

/** A view that refreshes its drawable state. */
public class StateView {
    public Runnable pendingStateCheck;

    public void drawableStateChanged() {
    }
}
