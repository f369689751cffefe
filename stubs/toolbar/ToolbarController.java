// Stand-in for AppCompat's ToolbarActionBar menu callback state (restricted in appcompat): only a library kind of StateHolder uses it.
package toolbar;

import android.view.Window;

/** An action bar backed by a toolbar. */
public class ToolbarController {
    public Decor decor = new Decor();
    public Window.Callback windowCallback;

    /** The toolbar wrapper the action bar decorates. */
    public static class Decor {
        public ToolbarView toolbarView = new ToolbarView();
    }

    /** The decorated toolbar; its overflow is never showing here. */
    public static class ToolbarView {
        /**
         * Always false here; a real toolbar reports its open overflow menu.
         */
        public boolean isOverflowShowing() {
            return false;
        }
    }
}
