package app.ui.actions;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the given dialog.
 */
public final class CloseDialogListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
