// Stand-in for the irshulx editor's link-dialog button listener (not served).
package richtext;

import android.content.DialogInterface;

/**
 * Closes the link dialog (mode 0: cancel).
 */
public class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
