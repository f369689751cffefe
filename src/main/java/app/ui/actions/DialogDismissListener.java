/*
 * Dismisses the held dialog on any click. It keeps no other state and does not look at the clicked
 * view.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View it) {
        dialog.dismiss();
    }
}
