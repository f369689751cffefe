package app.scan;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.router.ActionRouter;
import app.task.TaskRunnable;
import scan.PdfPasswordRequest;

/**
 * Cancel button of the PDF password dialog: closes it and hands the loader's callback an empty
 * page list, so the caller ends its progress and reports that nothing was loaded.
 */
public class PasswordDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionRouter router;

    public PasswordDialogListener(Dialog dialog, ActionRouter router) {
        this.dialog = dialog;
        this.router = router;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog closes even when no loader is found below.
        this.dialog.dismiss();
        // The router wraps the runnable that showed this dialog; it holds the waiting loader.
        Object shower = this.router.delegate;
        if (shower instanceof TaskRunnable && ((TaskRunnable) shower).primary instanceof PdfPasswordRequest) {
            ((PdfPasswordRequest) ((TaskRunnable) shower).primary).loader.deliver(new ArrayList<>());
        }
    }
}
