/*
 * Option handler that opens the group screen's password dialog for the stored name, passing an
 * empty first argument, the string resource also used by SaveAsPdfConfirmListener and mergeMode,
 * then closes the option dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class SaveWithPasswordOptionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String name;
    public final boolean mergeMode;
    public final GroupDocumentActivity activity;

    public SaveWithPasswordOptionListener(GroupDocumentActivity activity, String name, boolean mergeMode, Dialog dialog) {
        this.activity = activity;
        this.name = name;
        this.mergeMode = mergeMode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GroupDocumentActivity activity = this.activity;
        activity.showPasswordDialog("", activity.getString(2131952058), this.name, this.mergeMode);
        // The option dialog is dismissed after showPasswordDialog returns.
        this.dialog.dismiss();
    }
}
