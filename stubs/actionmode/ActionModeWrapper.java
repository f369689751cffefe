// Stand-in for AppCompat's SupportActionModeWrapper under the name FilterProcessor's library kind uses.
package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/** A platform action mode over a support one. */
public class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionModeBase mode;

    public ActionModeWrapper(Context context, ActionModeBase mode) {
        super(context, mode);
        this.mode = mode;
    }
}
