/*
 * Runs the confirmed deletion of one page of the current group. It uses the index and activity
 * held by the GroupPageDeleteDialogListener that opened this dialog. Pages are read from the
 * static GroupDocumentActivity.documents list. After a page is removed, DocumentAsyncTask starts
 * in mode 1. Every path ends by dismissing the dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import app.dialogs.DocumentAsyncTask;
import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class GroupPageDeleteConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final GroupPageDeleteDialogListener options;

    public GroupPageDeleteConfirmListener(GroupPageDeleteDialogListener options, Dialog dialog) {
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (this.options.index == 0) {
            // With index 0 and exactly two entries in the list, the whole group is deleted and its
            // screen finished, instead of one page being removed.
            if (GroupDocumentActivity.documents.size() == 2) {
                this.options.activity.database.deleteGroup(GroupDocumentActivity.currentGroup);
                this.options.activity.finish();


                dialog.dismiss();
                return;
            }


            // Entry index+1 is read from the list as it stood before the task below runs. With
            // three entries, deleting entry 0 makes entry 1's path the new preview.
            this.options.activity.database.deleteDocument(GroupDocumentActivity.currentGroup, ((DocumentItem) GroupDocumentActivity.documents.get(this.options.index)).name);
            // the first item was removed, so the next one becomes the group's preview
            this.options.activity.database.updateGroupPreview(GroupDocumentActivity.currentGroup, ((DocumentItem) GroupDocumentActivity.documents.get(this.options.index + 1)).path);
            new DocumentAsyncTask(this.options.activity, 1).execute(new String[0]);


            dialog.dismiss();
            return;
        }
        // Any index other than 0 removes only that page and leaves the preview unchanged.
        this.options.activity.database.deleteDocument(GroupDocumentActivity.currentGroup, ((DocumentItem) GroupDocumentActivity.documents.get(this.options.index)).name);
        new DocumentAsyncTask(this.options.activity, 1).execute(new String[0]);


        dialog.dismiss();
    }
}
