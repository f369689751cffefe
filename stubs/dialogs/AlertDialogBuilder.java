// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the name the code imports.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import compat.CompatAlertDialog;
import compat.DialogParams;

/**
 * Builds an AppCompat alert dialog from the {@link DialogParams} the caller fills in (also
 * imported as dialog.AlertDialogBuilder and ui.common.AlertBuilder, whose callers point here).
 */
public class AlertDialogBuilder {

    private final Context context;
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public CompatAlertDialog create() {
        CompatAlertDialog dialog = new CompatAlertDialog(context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Unlike AppCompat, no neutral button, list, or cancel, dismiss or key listener is
        // applied.
        return dialog;
    }
}
