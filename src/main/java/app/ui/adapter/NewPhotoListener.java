/*
 * Starts a new group-document scan: it marks the scan mode as GroupItem, opens
 * PhotoScannerActivity with the isGroupDoc flag, and finishes the hosting screen.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.scan.AppState;
import ui.ItemAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class NewPhotoListener implements View.OnClickListener {

    public final ItemAdapter adapter;

    public NewPhotoListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppState.scanMode = "GroupItem";
        Intent intent = new Intent(adapter.context, PhotoScannerActivity.class);
        intent.putExtra("isGroupDoc",true);
        adapter.context.startActivity(intent);
        // Finishing the host removes it from the back stack, so leaving the scanner does not
        // return to this screen.
        adapter.context.finish();
    }
}
