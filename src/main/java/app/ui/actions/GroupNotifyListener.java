package app.ui.actions;

import android.view.View;

import app.sheet.BottomSheetMenu;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Shows the user a fixed string resource through showRenameDialog (the email dialog), then closes the bottom sheet.
 */
public final class GroupNotifyListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    public final BottomSheetMenu dialog;

    public GroupNotifyListener(GroupDocumentActivity activity, BottomSheetMenu dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.showEmailDialog(this.activity.getString(2131952099));
        this.dialog.dismiss();
    }
}
