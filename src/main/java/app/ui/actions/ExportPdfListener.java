/*
 * Click handler on the group document screen that starts a PdfExportTask for the stored name and
 * then closes its dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import app.dialogs.PdfExportTask;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class ExportPdfListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String name;
    public final GroupDocumentActivity activity;

    public ExportPdfListener(Dialog dialog, String name, GroupDocumentActivity activity) {
        this.activity = activity;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String title = this.activity.getString(2131951651);
        String content = this.name;
        GroupDocumentActivity activity = this.activity;
        // The task gets the activity, the type "PDF", two empty strings, the name as content and
        // the string resource as title, and runs with an empty argument array.
        new PdfExportTask(activity, "PDF", "", "", content, title).execute(new String[0]);
        this.dialog.dismiss();
    }
}
