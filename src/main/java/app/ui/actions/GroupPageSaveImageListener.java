package app.ui.actions;

import android.view.View;

import java.util.ArrayList;

import app.dialogs.ShareTask;
import app.model.DocumentItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Saves the image of the document at the given index to the Images folder under Downloads (the
 * mode-5 task), then closes the sheet.
 */
public final class GroupPageSaveImageListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    /**
     * Position in the static documents list, fixed when the sheet is built.
     */
    public final int index;
    public final BottomSheetDialog dialog;

    public GroupPageSaveImageListener(GroupDocumentActivity activity, int index, BottomSheetDialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A one-item list, so the task gets only this page's path.
        ArrayList<String> selectedFiles = new ArrayList();
        selectedFiles.clear();
        // The index must still be valid in the shared static documents list when the click happens,
        // or get throws.
        selectedFiles.add(((DocumentItem) GroupDocumentActivity.documents.get(this.index)).path);
        // Mode 5 picks what MultiTask does with the selected path.
        new ShareTask(this.activity, selectedFiles, 5).execute(new String[0]);


        // The sheet closes right after the task is started.
        this.dialog.dismiss();
    }
}
