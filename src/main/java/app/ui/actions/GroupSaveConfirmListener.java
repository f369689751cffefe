/*
 * Handles the confirm button of a save dialog on the saved-document screen. The dialog closes
 * first. The shared add-to-group flag and the current group name then choose one of two paths:
 * delete the activity's group and close, or remove the freshly scanned pages from that group and
 * open the group screen for the current group. An exception from reading the flag or from the
 * database is swallowed, so a failure leaves the screen open.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.model.PageItem;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

public final class GroupSaveConfirmListener implements View.OnClickListener {

    public final SavedEditDocumentActivity activity;
    public final Dialog dialog;

    public GroupSaveConfirmListener(SavedEditDocumentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before any check, so the dialog closes even when a later step fails or returns
        // early.
        this.dialog.dismiss();
        boolean addToGroup;
        try {
            addToGroup = AppState.isGroupDoc;
        } catch (Exception e) {
            return;
        }

        SavedEditDocumentActivity activity = this.activity;
        try {
            String groupName;
            // With no add-to-group flag or an empty current group name, the activity's group is
            // deleted and the screen closes.
            if (!addToGroup || (groupName = GroupDocumentActivity.currentGroup) == null || groupName.equals("")) {
                activity.database.deleteGroup(activity.groupName);
                activity.finish();
                return;
            }
            // Otherwise only the new pages are dropped from the group, however many were added.
            for (PageItem page : PhotoScannerActivity.sharedItems) {
                activity.database.deleteGroupItem(activity.groupName, page.path);
            }
            activity.currentGroup = GroupDocumentActivity.currentGroup;
            Intent intent = new Intent(activity, GroupDocumentActivity.class);
            // The group screen receives the name under the "current_group" extra; finish() then
            // removes this screen from the back stack.
            intent.putExtra("current_group", activity.currentGroup);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            // ignore
        }
    }
}
