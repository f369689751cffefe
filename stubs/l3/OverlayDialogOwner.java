// Stand-in for the AdMob SDK (not served): the owner of an SDK overlay dialog.
package l3;

import android.content.Context;

/** Owner of a dialog. */
public class OverlayDialogOwner {
    public Context context;
}
