// Stand-in for the Facebook SDK (not served): the host of its dialog fragments.
package common;

import android.app.Activity;

/** Gives the activity that hosts a dialog. */
public interface DialogHost {
    Activity hostActivity();
}
