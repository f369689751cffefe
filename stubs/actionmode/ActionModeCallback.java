// Stand-in for androidx.appcompat.view.ActionMode.Callback as FilterProcessor implements it.
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.internal.view.SupportMenu;

/** Hears a support action mode's lifecycle. */
public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

    boolean onCreateActionMode(ActionModeBase mode, SupportMenu menu);

    void onDestroyActionMode(ActionModeBase mode);
}
