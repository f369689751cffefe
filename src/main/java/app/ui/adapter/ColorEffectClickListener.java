/*
 * On a click, marks this row as selected in the StringListAdapter and redraws the list. It then
 * takes the row's string as a camera color effect and applies it to the scanner activity's preview
 * camera through the legacy Camera parameters. The highlight changes even when the camera is
 * absent or rejects the effect.
 */
package app.ui.adapter;

import android.hardware.Camera;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Cam.CameraPreview;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class ColorEffectClickListener implements View.OnClickListener {

    public final StringListAdapter host;

    public final int index;

    public ColorEffectClickListener(StringListAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override public void onClick(View v) {
        // The new index is stored before the redraw so that each row's bind compares against the
        // new selection.
        host.selectedIndex = index;
        host.notifyDataSetChanged();
        PhotoScannerActivity activity = (PhotoScannerActivity) host.activity;
        String colorEffect = (String) host.items.get(index);
        try {
            CameraPreview preview = activity.cameraPreview;
            Camera camera = preview.camera;
            // With no open camera, only the highlight changes.
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setColorEffect(colorEffect);
                preview.camera.setParameters(parameters);
            }
        } catch (Exception ignored) {}
    }
}
