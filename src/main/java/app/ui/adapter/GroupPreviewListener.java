package app.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.FileInputStream;

import app.scan.AppState;
import ui.ItemAdapter;
import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivity;

/**
 * Loads the tapped group document into AppState.currentBitmap and opens its preview screen.
 */
public final class GroupPreviewListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final GroupHolder holder;

    public GroupPreviewListener(ItemAdapter adapter, GroupHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GroupDocumentActivity host = (GroupDocumentActivity) adapter.context;
        int index = holder.getAdapterPosition();

        try (FileInputStream in = new FileInputStream(((DocumentItem) GroupDocumentActivity.documents.get(index)).path)) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // If decoding fails, the error is only logged; the preview loads the page shown from
            // its own file.
            Bitmap bmp = BitmapFactory.decodeStream(in, null, opt);
            AppState.currentBitmap = bmp;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the preview as opened from a group so it can send the user back here.
        AppState.scanMode = "GroupItem";
        host.pendingIndex = index;
        try {
            host.reloadOnResume = true;
            host.returningFromScanner = true;


            Intent intent = new Intent(host, SavedDocumentPreviewActivity.class);
            intent.putExtra("edit_doc_group_name", GroupDocumentActivity.currentGroup);
            // Reads by pendingIndex, which was just set to index, so the name and position
            // extras refer to the same document.
            intent.putExtra("current_doc_name", ((DocumentItem) GroupDocumentActivity.documents.get(host.pendingIndex)).name);
            intent.putExtra("position", host.pendingIndex);
            intent.putExtra("from", "GroupDocumentActivity");
            host.startActivity(intent);


        } catch (Exception e) {

        }
    }
}
