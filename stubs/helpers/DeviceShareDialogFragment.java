// Stand-in for the Facebook SDK (not served): its DeviceShareDialogFragment.
package helpers;

import android.app.Dialog;

/** Holds the dialog that a timeout or the cancel button dismisses. */
public class DeviceShareDialogFragment {
    public Dialog dialog;
}
