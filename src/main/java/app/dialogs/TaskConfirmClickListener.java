/*
 * Delete button of the confirmation dialog: deletes the record keyed by the opening listener's
 * title, starts DocumentAsyncTask with code 0, then closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class TaskConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * Host and title are read from this listener on click rather than copied into this object.
     */
    public final DeleteDocumentDialogListener openListener;

    public TaskConfirmClickListener(DeleteDocumentDialogListener openListener, Dialog dialog) {
        this.openListener = openListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DeleteDocumentDialogListener listener = this.openListener;
        listener.host.databaseHelper.delete(listener.title);

        new DocumentAsyncTask(listener.host, 0).execute(new String[0]);

        this.dialog.dismiss();
    }
}
