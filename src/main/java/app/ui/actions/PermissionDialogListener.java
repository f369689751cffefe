/*
 * Permission dialog button handler that is built with an action code. Code 0 asks for the
 * permissions again. Every other code closes the app's task.
 */
package app.ui.actions;

import android.content.DialogInterface;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PermissionsActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final PermissionsActivity activity;

    public PermissionDialogListener(final PermissionsActivity activity,final int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0 -> {
                activity.requestPermissionsAgain();
            }
            // Any nonzero action, for example 1, lands here. finishAffinity finishes this activity
            // and those below it in the same task.
            default -> {
                activity.finishAffinity();
            }
        }
    }
}
