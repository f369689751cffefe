/*
 * Export action on the saved-document edit screen. It wraps the shared AppState.currentBitmap in a
 * list and hands it to DocumentLoadTask with format PDF, an empty string and mode 6.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.dialogs.DocumentLoadTask;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

public final class SavedEditExportListener implements View.OnClickListener {
    public final SavedEditDocumentActivity activity;
    public final Dialog dialog;

    public SavedEditExportListener(SavedEditDocumentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ArrayList arrayList = new ArrayList();
        // Only AppState.currentBitmap goes into the list, so the task always gets exactly one file.
        arrayList.add(AppState.currentBitmap);
        new DocumentLoadTask(this.activity, arrayList, "PDF", "", 6).execute(new String[0]);
        // The dialog closes right after execute, without waiting for the task to finish.
        this.dialog.dismiss();
    }
}
