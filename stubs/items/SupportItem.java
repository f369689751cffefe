// Stand-in for androidx.core.internal.view.SupportMenuItem under the name FilterProcessor's library kind uses.
package items;

import androidx.core.internal.view.SupportMenuItem;

/** A support menu item. */
public interface SupportItem extends SupportMenuItem {
}
