package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog it was built with.
 */
public final class CloseDialogListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
