package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Renames the group document to whatever the text view shows, then closes the sheet.
 */
public final class GroupRenameListener implements View.OnClickListener{

    public final GroupDocumentActivity activity;
    public final BottomSheetDialog dialog;
    public final TextView textView;

    public GroupRenameListener(GroupDocumentActivity activity, TextView tv, BottomSheetDialog ad){
        this.activity=activity;
        this.textView=tv;
        this.dialog=ad;
    }

    @Override
    public void onClick(View v) {
        // The text is taken as typed. It is not trimmed and not checked for empty.
        String document_name=textView.getText().toString();
        // Passing false makes the export dialog save through DocumentLoadTask, not RenameFileTask.
        activity.showExportDialog(document_name,false);
        dialog.dismiss();
    }
}
