// Stand-in for AppCompat's MenuItemWrapperICS under the name FilterProcessor's library kind uses.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import items.SupportItem;

/** A platform menu item over a support menu item. */
public class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, SupportItem item) {
        super(context, item);
    }
}
