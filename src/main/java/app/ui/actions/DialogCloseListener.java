/*
 * Click handler that dismisses its dialog; SaveAsPdfOptionListener attaches it to the rename
 * dialog's cancel button.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
