/*
 * Click handler that sets OptionsAdapter.selectedIndex to 1 and AppState.scanMode to "Group", then
 * starts PhotoScannerActivity from the fragment with request code 7880. Both statics are written
 * before the start, and the result comes back to the fragment's onActivityResult.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import app.scan.AppState;
import app.ui.adapter.OptionsAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class GroupScanClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public GroupScanClickListener(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        OptionsAdapter.selectedIndex = 1;
        AppState.scanMode = "Group";

        this.fragment.startActivityForResult(new Intent(this.fragment.requireActivity(), PhotoScannerActivity.class), 7880);
    }
}
