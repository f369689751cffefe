// Stand-in for the QuadFlask colour picker's negative-button listener (not served).
package colorlisteners;

import android.content.DialogInterface;

/**
 * Negative button of the colour dialog: closes it, nothing chosen.
 */
public class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
