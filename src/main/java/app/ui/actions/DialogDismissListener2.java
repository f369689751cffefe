package app.ui.actions;

import android.app.Dialog;
import android.view.View;

/**
 * Its only effect on click is dismissing the given dialog.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
