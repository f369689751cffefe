/*
 * Click handler that dismisses the dialog given at construction. The clicked view is ignored, so
 * any button can share it.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener{

    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
