/*
 * Opens a listed document when it is tapped in its bottom sheet. The sheet is closed, the
 * fragment's progress dialog is shown, and the item's path becomes a content URI. A FileLoader
 * then starts on that URI, with an ActionDispatcher built from this listener as its callback.
 */
package app.dialogs;

import android.net.Uri;
import android.view.View;

import app.core.ActionDispatcher;
import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import app.scan.FileLoader;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenFileListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final BottomSheetDialog dialog;
    public final DocumentItem item;

    public OpenFileListener(DocumentListFragment fragment, DocumentItem item, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        DocumentListFragment fragment = this.fragment;
        fragment.progressDialog.show();
        Uri uri = ActivityBase.uriForFile(fragment.requireActivity(), this.item.path);
        new FileLoader(uri, fragment.requireActivity(), new ActionDispatcher(this, 4)).load();
    }
}
