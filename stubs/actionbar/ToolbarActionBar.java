// Stand-in for AppCompat's ToolbarActionBar (restricted in the library): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package actionbar;

import android.view.Menu;
import android.view.Window;

/** An action bar whose panel menu is rebuilt through the window callback. */
public class ToolbarActionBar {
    public Window.Callback windowCallback;

    /**
     * Null here, unlike AppCompat.
     */
    public Menu getMenu() {
        return null;
    }
}
