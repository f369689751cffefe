package app.ui.actions;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

/**
 * Holds only a reference to the scanner activity and declares no methods.
 */
public final class DocTypeScrollListener {
    public final PhotoScannerActivity activity;

    public DocTypeScrollListener(PhotoScannerActivity activity) {
        this.activity = activity;
    }
}
