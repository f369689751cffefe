/*
 * Confirm button for deleting a whole group. It removes the group named by the static
 * GroupDocumentActivity.currentGroup from the activity's database, then closes both the dialog and
 * the group screen.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class GroupDeleteConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final GroupDocumentActivity activity;

    public GroupDeleteConfirmListener(GroupDocumentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.database.deleteGroup(GroupDocumentActivity.currentGroup);
        this.dialog.dismiss();
        // Finishing here keeps the screen from still showing a group the database no longer holds.
        this.activity.finish();
    }
}
