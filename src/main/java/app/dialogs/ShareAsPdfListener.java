/*
 * Starts a PdfExportTask for the current tag with PDF as the format, two empty strings and the
 * passwordToPdf string as its last argument. It then closes the dialog at once, without waiting
 * for the task to finish.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class ShareAsPdfListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final String currentTag;
    public final Dialog dialog;

    public ShareAsPdfListener(DocumentsFragment documentsFragment, String tag, Dialog dialog) {
        this.fragment = documentsFragment;
        this.currentTag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String type = this.fragment.getString(R.string.passwordToPdf);
        new PdfExportTask(this.fragment, this.currentTag, "PDF", "", "", type).execute();
        this.dialog.dismiss();
    }
}
