package app.ui.actions;

import android.view.View;

import app.sheet.BottomSheetMenu;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Shows a fixed string resource through showAlertDialog (the share dialog), then closes the bottom sheet.
 */
public final class GroupAlertListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    public final BottomSheetMenu dialog;

    public GroupAlertListener(GroupDocumentActivity activity, BottomSheetMenu dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.showShareDialog(this.activity.getString(2131952099));
        this.dialog.dismiss();
    }
}
