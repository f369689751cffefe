/*
 * Routes a toolbar back button through the activity's onBackPressed. A tap then gets the same
 * handling as the system back key.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;

public final class PdfViewerBackListener implements View.OnClickListener {
    public final PDFViewerActivity activity;

    public PdfViewerBackListener(PDFViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
