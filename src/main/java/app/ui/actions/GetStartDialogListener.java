/*
 * Dialog button handler whose action is fixed when it is built: which 0 lets the GetStartActivity
 * proceed, and any other value closes the app's task.
 */
package app.ui.actions;

import android.content.DialogInterface;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GetStartActivity;

public final class GetStartDialogListener implements android.content.DialogInterface.OnClickListener {
    public final GetStartActivity activity;
    public final int which;

    public GetStartDialogListener(GetStartActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        // The pressed button index is ignored, so the branch depends only on the constructor
        // value, and each choice needs its own instance.
        switch (this.which) {
            case 0:
                activity.proceed();
                break;
            default:
                activity.finishAffinity();
                break;
        }
    }
}
