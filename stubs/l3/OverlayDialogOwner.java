// Stand-in for the AdMob SDK (not served): the owner of an SDK overlay dialog.
package l3;

import android.content.Context;

/** Owner of a dialog; q is its context. */
public class OverlayDialogOwner {
    public Context q;
}
