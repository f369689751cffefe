package app.ui.actions;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the dialog with no other effect.
     */
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
