package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click.
 */
public final class CloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
