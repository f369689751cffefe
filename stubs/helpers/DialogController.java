// Stand-in for the Facebook SDK (not served): its device-share dialog fragment, also called
// app.ui.ScanLoader; both callers use this one class.
package helpers;

import android.app.Dialog;

/** Holds the dialog that a timeout or the cancel button dismisses. */
public class DialogController {
    public Dialog dialog;
}
