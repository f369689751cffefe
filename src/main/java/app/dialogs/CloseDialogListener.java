package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click.
 */
public final class CloseDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
