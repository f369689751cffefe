// Stand-in for AppCompat's MenuWrapperICS under the name FilterProcessor's library kind uses.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/** A platform menu over a support menu. */
public class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, MenuModel menu) {
        super(context, menu);
    }
}
