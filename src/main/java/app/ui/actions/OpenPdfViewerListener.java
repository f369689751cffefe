/*
 * Click handler that closes its dialog and opens PDFViewerActivity for the group screen's current
 * document, passing the title and the document Uri's string form as extras.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;

public final class OpenPdfViewerListener implements View.OnClickListener {
    public final Dialog dialog;
    public final GroupDocumentActivity activity;
    public final String title;

    public OpenPdfViewerListener(Dialog dialog, String title, GroupDocumentActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        GroupDocumentActivity activity = this.activity;
        this.dialog.dismiss();
        try {
            // Cleared before the intent is built, so it stays false even when the launch below
            // throws.
            activity.reloadOnResume = false;
            Intent intent = new Intent(activity, PDFViewerActivity.class);
            intent.putExtra("title", this.title);
            intent.putExtra("pdf_path", activity.imageUri.toString());
            // Request code 1166 identifies this launch when its result comes back to the
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 1166);
        } catch (Exception e) {
            // A null imageUri or a failed launch ends here as a toast of the exception message.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
