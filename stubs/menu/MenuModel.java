// Stand-in for androidx.core.internal.view.SupportMenu under the name FilterProcessor's library kind uses.
package menu;

import androidx.core.internal.view.SupportMenu;

/** A support menu. */
public interface MenuModel extends SupportMenu {
}
