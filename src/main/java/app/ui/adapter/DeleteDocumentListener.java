/*
 * On a click, deletes the image file at the clicked row's position and drops its path from the
 * editor activity's list. It then refreshes the thumbnails and, when the list becomes empty, swaps
 * the list for the empty view.
 */
package app.ui.adapter;

import android.view.View;

import java.io.File;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

import ui.ItemAdapter;

public final class DeleteDocumentListener implements View.OnClickListener {

    public final ItemAdapter host;
    public final DualImageViewHolder holder;

    public DeleteDocumentListener(ItemAdapter host, DualImageViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DocumentEditorActivity activity = (DocumentEditorActivity) host.context;
        int position = holder.getAdapterPosition();
        File file = new File(activity.imagePaths.get(position));
        // The delete result is not checked, so the path is removed from the list even if the file
        // remains.
        if (file.exists()) file.delete();
        // remove(int) removes by index, so the file and the list entry both refer to the same
        // position.
        activity.imagePaths.remove(position);
        activity.thumbnailAdapter.notifyDataSetChanged();
        if (activity.imagePaths.size() == 0) {
            activity.savedImagesList.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
