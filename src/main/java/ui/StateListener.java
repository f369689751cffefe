package ui;

/**
 * Listener slot of app.glide.ViewState, told when the held view's state changes.
 */
public interface StateListener {

    /**
     * The new state comes as a plain Object; the listener must know what ViewState passes.
     */
    void onStateChanged(Object state);
}
