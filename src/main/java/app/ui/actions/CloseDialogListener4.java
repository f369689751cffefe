package app.ui.actions;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was built with.
 */
public final class CloseDialogListener4 implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogListener4(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
