package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the given dialog.
 */
public final class ExitDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public ExitDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
