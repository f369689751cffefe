/*
 * The handler holds no page index, so the activity's email dialog gets only fixed text and
 * whatever state the activity itself keeps.
 */
package app.ui.actions;


import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Shows the user a fixed string resource through showEmailDialog, then closes the bottom sheet.
 */
public final class GroupPageEmailListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    public final BottomSheetDialog dialog;

    public GroupPageEmailListener(GroupDocumentActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.showEmailDialog(this.activity.getString(2131952099));
        // The sheet is dismissed after showEmailDialog returns, so the dialog request is made
        // while the sheet is still open.
        this.dialog.dismiss();
    }
}
