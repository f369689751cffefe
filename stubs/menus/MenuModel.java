// Stand-in for AppCompat's MenuBuilder (restricted in appcompat) under the name the code imports: only library code uses it.
package menus;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu model. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
