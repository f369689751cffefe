package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class PreviewClickListener implements View.OnClickListener {
    public final PhotoScannerActivity activity;

    public PreviewClickListener(PhotoScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhotoScannerActivity activity = this.activity;
        // Exceptions from stopPreview are swallowed. The filter list is hidden after that call, so
        // a throw leaves it as it was.
        try {
            activity.cameraPreview.stopPreview();
            if (activity.filterList.getVisibility() == View.VISIBLE) {
                activity.filterList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
