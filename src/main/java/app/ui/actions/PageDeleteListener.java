/*
 * Deletes the current page from the saved-document screen. Which delete it does depends on where
 * the screen was opened from, the scan mode and how many pages remain. When opened from the photo
 * scanner with more than one page, it removes the page in place, rebuilds the pager adapter and
 * stays on screen. Every other path changes the database, dismisses the dialog and closes the
 * activity.
 */
package app.ui.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.model.DocumentItem;
import app.scan.AppState;
import app.ui.adapter.PagerImageAdapter;
import app.util.DelayedRunnable;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

public final class PageDeleteListener implements View.OnClickListener {

    public final SavedEditDocumentActivity activity;
    public final Dialog dialog;

    public PageDeleteListener(SavedEditDocumentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SavedEditDocumentActivity activity = this.activity;

        if (activity.fromActivity.equals("PhotoScannerActivity")) {
            if (activity.pageList.size() == 1) {
                // For the last remaining page, Group mode drops the whole group and closes any
                // open group screen; other modes drop only that page's row.
                if (!AppState.scanMode.equals("Group")) {
                    activity.database.deleteGroupItem(activity.groupName, activity.currentImagePath);
                } else {
                    activity.database.deleteGroup(activity.groupName);
                    if (GroupDocumentActivity.instance != null) {
                        GroupDocumentActivity.instance.finish();
                    }
                }
            } else {
                activity.database.deleteGroupItem(activity.groupName, activity.currentImagePath);
                // The pager is detached and given a fresh adapter over the shortened list, so it
                // redraws without the removed page.
                activity.viewPager.setAdapter(null);
                activity.pageList.remove(activity.currentPosition);
                activity.pagerAdapter.notifyDataSetChanged();
                activity.pagerAdapter = new PagerImageAdapter(SavedEditDocumentActivity.activityContext, activity.pageList, 0);
                activity.viewPager.setAdapter(activity.pagerAdapter);
                // Deleting the first page posts a delayed runnable on the UI thread. Any other
                // position jumps back to page 0, so deleting page 2 of 4 leaves the counter at 1 /
                // 3.
                if (activity.currentPosition == 0) {
                    activity.runOnUiThread(new DelayedRunnable(this, 29));
                } else {
                    activity.currentPosition = 0;
                    AppState.currentPageId = activity.pageList.get(0).id;
                    activity.currentImagePath = activity.pageList.get(activity.currentPosition).path;
                    Log.e("SavedEditDocument", "onPageSelected: " + activity.currentImagePath);
                }
                activity.pageCountText.setText((activity.currentPosition + 1) + " / " + activity.pageList.size());
                this.dialog.dismiss();
                return;
            }
        } else if (AppState.scanMode.equals("Group")) {
            activity.database.deleteGroup(activity.groupName);
        } else if (activity.currentPosition != 0 || GroupDocumentActivity.documents.size() != 2) {
            activity.database.deleteGroupItem(activity.groupName, activity.currentImagePath);
            int i = activity.currentPosition;
            if (i == 0) {
                // Deleting position 0 makes the next item, still at index 1 in documents, the
                // group's first image.
                activity.database.updateGroupFirstImage(activity.groupName, ((DocumentItem) GroupDocumentActivity.documents.get(i + 1)).path);
            }
        } else {
            activity.database.deleteGroup(activity.groupName);
            if (GroupDocumentActivity.instance != null) {
                GroupDocumentActivity.instance.finish();
            }
        }

        this.dialog.dismiss();
        activity.finish();
    }
}
