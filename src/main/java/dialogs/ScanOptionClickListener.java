package dialogs;

import android.view.View;

import app.dialogs.DocumentsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * "Scan" row of the gallery-or-scan sheet on the Documents tab: closes the sheet and opens the
 * scanner for a new document.
 */
public final class ScanOptionClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;
    public final BottomSheetDialog dialog;

    public ScanOptionClickListener(DocumentsFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before the scanner opens, so it is already closed whatever
        // openGroupScanner does next.
        this.dialog.dismiss();
        this.fragment.openGroupScanner();
    }
}
