/*
 * Closes the ID card preview from a dialog. When the group-document flag is set and
 * GroupDocumentActivity.currentGroup is non-empty, it first opens the group screen for that group.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.IDCardPreviewActivity;

public final class OpenGroupClickListener implements View.OnClickListener {
    public final IDCardPreviewActivity activity;
    public final Dialog dialog;

    public OpenGroupClickListener(IDCardPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IDCardPreviewActivity activity = this.activity;
        this.dialog.dismiss();
        // A failure while starting the group screen is swallowed, so the preview still finishes
        // below.
        try {
            if (AppState.isGroupDoc && GroupDocumentActivity.currentGroup != null && !GroupDocumentActivity.currentGroup.equals("")) {
                Intent intent = new Intent(activity, GroupDocumentActivity.class);
                intent.putExtra("current_group", GroupDocumentActivity.currentGroup);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
        activity.finish();
    }
}
