// Stand-in for AppCompat's AlertController (package-private in appcompat) under the name the code imports.
package compat;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * The message and buttons of one {@link CompatAlertDialog}: a message set here is shown when the
 * dialog is created, and buttons go straight to the real dialog.
 */
public class DialogController {

    private final CompatAlertDialog dialog;
    public CharSequence message;
    /** The dialog's message view; null until the dialog has been shown. */
    public TextView messageView;

    public DialogController(CompatAlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(whichButton, text, listener);
    }
}
