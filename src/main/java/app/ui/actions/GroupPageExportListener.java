package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Opens the export dialog for the name the text view shows, then closes the sheet.
 */
public final class GroupPageExportListener implements View.OnClickListener{

    public final GroupDocumentActivity activity;
    public final BottomSheetDialog dialog;
    /**
     * Read only at click time, so any change to its text before the click is what gets exported.
     */
    public final TextView textView;

    public GroupPageExportListener(GroupDocumentActivity activity, TextView textView, BottomSheetDialog dialog){
        this.activity=activity;
        this.textView=textView;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is taken as typed. It is not trimmed and not checked for empty.
        String documentName=textView.getText().toString();
        // Passing false makes the export dialog save through DocumentLoadTask, not SaveAsPdfTask.
        activity.showExportDialog(documentName,false);
        // Dismissed after the text is read and the export dialog requested.
        dialog.dismiss();
    }
}
