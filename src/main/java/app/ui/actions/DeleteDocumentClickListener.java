/*
 * Deletes the page shown in the saved-document pager after confirmation, keeping the database, the
 * static page list, the pager and the page counter in step. When only one page is left, the whole
 * group is deleted and both the group screen and the preview close. Otherwise only that page's row
 * is removed and the pager is rebuilt on the shortened list.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import app.model.DocumentItem;
import app.ui.adapter.PagerImageAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivity;

public final class DeleteDocumentClickListener implements View.OnClickListener {
    public final SavedDocumentPreviewActivity activity;
    public final Dialog dialog;

    public DeleteDocumentClickListener(SavedDocumentPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (SavedDocumentPreviewActivity.pages.size() == 1) {
            this.activity.database.deleteGroup(this.activity.groupName);
            // The group screen is reached through its static instance, which may be null.
            if (GroupDocumentActivity.instance != null) {
                GroupDocumentActivity.instance.finish();
            }
            this.dialog.dismiss();
            this.activity.finish();
            return;
        }
        this.activity.database.deleteDocument(this.activity.groupName, this.activity.docName);
        // Deleting the first page makes the next page the first, so its path is stored as the
        // group's first image. The size is at least 2 here, so position + 1 exists.
        if (this.activity.position == 0) {
            this.activity.database.updateFirstImage(this.activity.groupName, ((DocumentItem) SavedDocumentPreviewActivity.pages.get(this.activity.position + 1)).path);
            // Detaching the adapter and attaching a new PagerImageAdapter makes the pager rebuild
            // from the shortened list.
            this.activity.viewPager.setAdapter(null);
            SavedDocumentPreviewActivity.pages.remove(this.activity.position);
            this.activity.pagerAdapter.notifyDataSetChanged();
            this.activity.pagerAdapter = new PagerImageAdapter(SavedDocumentPreviewActivity.context, SavedDocumentPreviewActivity.pages, 1);
            this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
            // Index 0 now holds the former second page, so staying at 0 shows it.
            this.activity.viewPager.setCurrentItem(this.activity.position);
            this.activity.position = this.activity.viewPager.getCurrentItem();
            this.activity.docName = ((DocumentItem) SavedDocumentPreviewActivity.pages.get(this.activity.position)).name;
        } else {
            this.activity.viewPager.setAdapter(null);
            SavedDocumentPreviewActivity.pages.remove(this.activity.position);
            this.activity.pagerAdapter.notifyDataSetChanged();
            this.activity.pagerAdapter = new PagerImageAdapter(SavedDocumentPreviewActivity.context, SavedDocumentPreviewActivity.pages, 1);
            this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
            // Other positions step back one page. With 3 pages at position 2, the list drops to 2,
            // index 1 becomes current, and the counter reads "2 / 2".
            this.activity.viewPager.setCurrentItem(this.activity.position - 1);
            this.activity.position = this.activity.viewPager.getCurrentItem();
            this.activity.docName = ((DocumentItem) SavedDocumentPreviewActivity.pages.get(this.activity.position)).name;
        }

        this.activity.pageCounter.setText(Integer.toString(this.activity.position + 1) + " / " + SavedDocumentPreviewActivity.pages.size());
        this.dialog.dismiss();
    }
}
