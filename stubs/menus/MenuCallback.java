// Stand-in for AppCompat's MenuBuilder.Callback (restricted in appcompat) under the name StateHolder implements.
package menus;

import android.view.MenuItem;

/** Hears menu selections and mode changes. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
