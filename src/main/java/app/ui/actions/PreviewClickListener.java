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
        // A tap starts a focus pass; exceptions from it are swallowed. The filter list is hidden
        // after that call, so a throw leaves it as it was.
        try {
            activity.cameraPreview.focusOnce();
            if (activity.rvFilter.getVisibility() == View.VISIBLE) {
                activity.rvFilter.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
