package app.ui.actions;

import android.media.MediaScannerConnection;
import android.net.Uri;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Scan results are ignored; the count is only read.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int n = ActivityBase.Companion.getNONE();
    }
}
