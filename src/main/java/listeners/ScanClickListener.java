package listeners;

import android.content.Intent;
import android.view.View;

import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import scanning.ScanMode;

/**
 * Scan button of the home screen: opens the camera scanner for a new document. Request 7880 makes
 * MainActivity reload the visible list when the scanner returns.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // "Group" makes the scanner save its pages into a new document.
        AppState.scanMode = "Group";
        // A normal scan, whatever mode the last shortcut left (as the Camera card does).
        ScanMode.current = 1;
        // 7880 must match the request code MainActivity checks; changing only one side stops the
        // list reload.
        this.activity.startActivityForResult(new Intent(this.activity, PhotoScannerActivity.class), 7880);
    }
}
